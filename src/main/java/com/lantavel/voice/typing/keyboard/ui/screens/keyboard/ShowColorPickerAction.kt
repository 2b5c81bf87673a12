/*
 * Raises the shared showColorPicker flag when invoked; nothing in this class resets it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

class ShowColorPickerAction(private val showColorPicker: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showColorPicker.value = true
    }
}
