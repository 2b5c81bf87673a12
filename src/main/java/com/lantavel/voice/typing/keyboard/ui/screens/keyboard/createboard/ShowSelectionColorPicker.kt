/*
 * Boolean callback for the selection color picker; it only assigns its argument to the shared
 * MutableState.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

internal class ShowSelectionColorPicker(
    private val showColorPicker: MutableState<Boolean>,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        showColorPicker.value = value
    }
}
