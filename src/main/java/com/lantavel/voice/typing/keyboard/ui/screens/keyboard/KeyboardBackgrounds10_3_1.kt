/*
 * Closes the rationale dialog by setting its shared state to false.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

class KeyboardBackgrounds10_3_1(
    private val showRationaleDialog: MutableState<Boolean>
) {
    operator fun invoke() {
        showRationaleDialog.value = false
    }
}
