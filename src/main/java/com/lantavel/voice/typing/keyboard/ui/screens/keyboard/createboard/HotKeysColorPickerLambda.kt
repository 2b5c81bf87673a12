/*
 * Writes each boolean it receives into the shared Compose state for the hot-key colour picker,
 * with no preference saved.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

internal class HotKeysColorPickerLambda(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        this.state.value = value
    }
}
