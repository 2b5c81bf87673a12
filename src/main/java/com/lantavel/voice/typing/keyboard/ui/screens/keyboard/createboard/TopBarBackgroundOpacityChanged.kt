/*
 * Applies a new top bar background opacity to the caller's Compose float state, so anything
 * reading it recomposes, and also persists the same value in preferences.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

internal class TopBarBackgroundOpacityChanged(
    private val prefs: AppPrefs,
    private val topBarBackgroundOpacity: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(opacity: Float) {
        topBarBackgroundOpacity.floatValue = opacity
        prefs.smartbar.topBarBackgroundOpacity.set(opacity)
    }
}
