/*
 * Supplies a blur-slider callback that updates the on-screen blur state first and then saves the
 * same value to keyboard preferences.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

class KeyboardKeysBlurSetter constructor(
    private val prefs: AppPrefs,
    private val keyboardKeysBlur: MutableFloatState
) : (Float) -> Unit {

    override fun invoke(it: Float) {
        keyboardKeysBlur.value = it
        prefs.keyboard.keyboardKeysBlur.set(it)
    }
}
