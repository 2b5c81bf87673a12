/*
 * Writes the given Boolean into the showColorPicker state. Compose readers of that state then
 * recompose with the new value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

/*
 * LambdaClass: ShowColorPickerLambda
 * Captured vars: [showColorPicker]
 * Interfaces: Function1<Boolean, Unit>
 */
internal final class ShowColorPickerLambda(
    private val showColorPicker: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(z: Boolean) {
        showColorPicker.value = z
    }
}
