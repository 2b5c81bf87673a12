/*
 * Copies a new top bar key background opacity into the caller's Compose float state, so readers
 * recompose, and saves the same value in preferences.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

internal class TopBarKeyBackgroundOpacityChanged(
    private val prefs: AppPrefs,
    private val topBarKeyBackgroundOpacity: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(opacity: Float) {
        topBarKeyBackgroundOpacity.floatValue = opacity
        prefs.smartbar.topBarKeyBackgroundOpacity.set(opacity)
    }
}
