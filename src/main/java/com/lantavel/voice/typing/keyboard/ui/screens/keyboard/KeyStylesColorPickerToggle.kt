/*
 * A function object that writes each Boolean it receives straight into the shared showColorPicker
 * state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

internal class KeyStylesColorPickerToggle(
    private val showColorPicker: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        showColorPicker.value = it
    }
}
