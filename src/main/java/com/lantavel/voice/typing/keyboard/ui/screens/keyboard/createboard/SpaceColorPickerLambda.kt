/*
 * Writes each boolean it receives into the shared Compose state for the space colour picker, and
 * no preference is touched.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

internal class SpaceColorPickerLambda(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        this.state.value = value
    }
}
