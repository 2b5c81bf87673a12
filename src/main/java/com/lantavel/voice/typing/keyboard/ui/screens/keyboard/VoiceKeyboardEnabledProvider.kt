/*
 * Reads the state on each call, so callers get the value current at that moment.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.State

internal class VoiceKeyboardEnabledProvider(
    private val voiceKeyboardEnabled: State<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean = voiceKeyboardEnabled.value
}
