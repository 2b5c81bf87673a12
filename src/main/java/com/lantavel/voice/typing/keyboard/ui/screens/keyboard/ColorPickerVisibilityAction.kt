/*
 * Function object that writes the given Boolean into the shared picker-visibility state, so any
 * caller can show or hide it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

internal class ColorPickerVisibilityAction(
    private val showColorPicker: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        showColorPicker.value = it
    }
}
