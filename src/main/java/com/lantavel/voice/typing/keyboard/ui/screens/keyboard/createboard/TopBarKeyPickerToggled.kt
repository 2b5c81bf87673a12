/*
 * Writes the key color picker's visibility flag into Compose state held by the caller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

internal class TopBarKeyPickerToggled(private val showColorPicker: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        showColorPicker.value = show
    }
}
