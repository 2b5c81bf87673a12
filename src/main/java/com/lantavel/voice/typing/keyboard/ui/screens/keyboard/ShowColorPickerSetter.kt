/*
 * Callback that writes the given Boolean into the shared MutableState that controls whether the
 * color picker is shown.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

private class ShowColorPickerSetter(
    private val showColorPicker: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(
        it: Boolean,
    ) {
        showColorPicker.value = it
    }
}
