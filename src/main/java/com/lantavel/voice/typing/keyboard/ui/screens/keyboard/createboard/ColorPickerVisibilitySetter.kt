package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

/**
 * Sets the visibility of the colour picker dialog.
 */
internal class ColorPickerVisibilitySetter(private val showColorPickerState: MutableState<Boolean>) : (Boolean) -> Unit {
    /**
     * Any composable reading this state recomposes when the value changes.
     */
    override fun invoke(visible: Boolean) {
        showColorPickerState.value = visible
    }
}
