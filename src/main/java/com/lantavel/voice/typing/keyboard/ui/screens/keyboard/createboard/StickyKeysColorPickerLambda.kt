/*
 * Writes each boolean it receives into the given Compose state for the sticky-key colour picker,
 * and nothing is persisted.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

internal class StickyKeysColorPickerLambda(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        this.state.value = value
    }
}
