/*
 * Shows or hides the keys colour picker by writing the flag into the Compose state it was given.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

internal class KeyboardKeysColorPickerVisibilitySetter(
    private val showColorPickerState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        showColorPickerState.value = visible
    }
}
