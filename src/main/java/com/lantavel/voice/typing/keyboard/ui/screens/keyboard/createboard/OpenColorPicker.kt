/*
 * Click action that opens the colour picker by setting its shared visibility flag to true.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

class OpenColorPicker(
    private val showColorPicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        showColorPicker.value = true
    }
}
