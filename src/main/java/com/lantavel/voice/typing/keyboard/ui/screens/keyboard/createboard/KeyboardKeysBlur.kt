/*
 * Slider callback for key blur that copies each value into the shared Compose float state, so
 * readers recompose, and then saves it to preferences.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class KeyboardKeysBlur(
    private val prefs: AppPrefs,
    private val state: MutableFloatState,
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value
        prefs.keyboard.keyboardKeysBlur.set(value)
    }
}
