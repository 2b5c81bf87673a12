/*
 * Hides the color picker by clearing a shared Compose state flag, so any composable reading it
 * recomposes.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

internal class CreateKeyboardBackgroundDismissColorPickerAction(
    private val showColorPicker: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        showColorPicker.value = false
    }
}
