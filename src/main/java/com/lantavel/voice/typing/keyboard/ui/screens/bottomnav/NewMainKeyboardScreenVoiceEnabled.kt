/*
 * Reads the voice-keyboard-enabled state on each call, so callers get its current value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.State

internal class `NewMainKeyboardScreenKt$NewMainKeyboardScreen$2$1`(
    private val isVoiceKeyboardEnabled: State<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean = isVoiceKeyboardEnabled.value
}
