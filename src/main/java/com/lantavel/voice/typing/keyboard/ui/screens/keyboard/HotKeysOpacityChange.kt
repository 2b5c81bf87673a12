/*
 * Applies a new hotkeys background opacity to the shared Compose state first, so readers such as
 * the slider recompose, then writes the same value to preferences.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableFloatState

import dev.garroren.florisboard.app.AppPrefs

/**
 * Opacity change handler for hotkeys background opacity + persistence.
 */
internal class HotKeysOpacityChange(
    private val prefs: AppPrefs,
    private val hotKeysBackgroundOpacity: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        hotKeysBackgroundOpacity.floatValue = value
        prefs.keyboard.hotKeysBackgroundOpacity.set(value)
    }
}
