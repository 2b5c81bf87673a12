/*
 * Writes the icon color picker's visibility flag into Compose state owned by the caller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

internal class TopBarIconPickerToggled(private val showColorPicker: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        showColorPicker.value = show
    }
}
