/*
 * Returns the State's current value on each call, so callers see the latest Boolean.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.State

internal class IsVoiceKeyboardEnabledLambda(private val isVoiceKeyboardEnabled: State<Boolean>) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isVoiceKeyboardEnabled.value
    }
}
