/*
 * Returns the enabled state's value as it stands at each call, so callers read it when they need
 * it rather than keeping a snapshot.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.State

internal class VoiceKeyboardEnabledReader(
    private val enabledState: State<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return enabledState.value
    }
}
