package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

/**
 * Wraps writes to showColorPicker so they can be passed as a (Boolean) -> Unit callback.
 */
class ColorPickerVisibilitySetter constructor(
    private val showColorPicker: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        showColorPicker.value = it
    }
}
