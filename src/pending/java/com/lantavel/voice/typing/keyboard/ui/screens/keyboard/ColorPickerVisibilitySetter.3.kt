package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

/**
 * Wraps the state write as a reusable (Boolean) -> Unit callback.
 */
internal class ColorPickerVisibilitySetter(private val showColorPicker: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        showColorPicker.value = p1
    }
}
