/*
 * Callback that writes its Boolean into the shared showColorPicker Compose state, recomposing
 * whatever reads it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

class KeyStylesSetColorPicker(
    private val showColorPicker: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        showColorPicker.value = value
    }
}
