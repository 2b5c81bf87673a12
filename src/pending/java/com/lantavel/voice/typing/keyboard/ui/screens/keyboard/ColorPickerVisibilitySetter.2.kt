package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

/**
 * Setter for color picker visibility.
 */
internal class ColorPickerVisibilitySetter(private val showColorPicker: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Writing the caller-owned state makes every reader of showColorPicker recompose.
        showColorPicker.value = visible
    }
}
