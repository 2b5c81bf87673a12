/*
 * Writes a key-border size first into the local Compose float state, which redraws its readers,
 * and then into the keyboard preferences.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

internal class KeyboardKeysBorderSizeSetter(
    private val prefs: AppPrefs,
    private val keyboardKeysBorderSizeState: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(size: Float) {
        keyboardKeysBorderSizeState.floatValue = size
        prefs.keyboard.keyboardKeysBorderSize.set(size)
    }
}
