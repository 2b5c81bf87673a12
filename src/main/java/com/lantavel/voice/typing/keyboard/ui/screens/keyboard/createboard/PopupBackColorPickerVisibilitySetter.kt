package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

/**
 * Sets the visibility of the colour picker dialog.
 */
internal class PopupBackColorPickerVisibilitySetter(
    private val showColorPickerState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Same as ColorPickerVisibilitySetter; true shows the dialog, false hides it.
     */
    override fun invoke(visible: Boolean) {
        showColorPickerState.value = visible
    }
}
