/*
 * Reads the Compose state's current value on each call, not at construction.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.State

private class IsVoiceKeyboardEnabledProvider(private val state: State<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.value
    }
}
