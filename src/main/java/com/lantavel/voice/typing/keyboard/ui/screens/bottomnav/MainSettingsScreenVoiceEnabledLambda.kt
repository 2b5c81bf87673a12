/*
 * Reads the current value of isVoiceKeyboardEnabled on every call instead of capturing it once.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.State

class MainSettingsScreenVoiceEnabledLambda(private val isVoiceKeyboardEnabled: State<Boolean>) :
    Function0<Boolean> {
    override operator fun invoke(): Boolean {
        return isVoiceKeyboardEnabled.value
    }
}
