/*
 * Adapts a Compose boolean state into a (Boolean) -> Unit callback; each call writes its argument
 * straight into that state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

internal class CreateKeyboardTopBarColorPickerToggle(
    private val showColorPicker: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        showColorPicker.value = value
    }
}
