/*
 * Opacity callback for sticky-key backgrounds, used by StickyKeysOpacitySlider. Each float goes to
 * the shared Compose state first and then to the preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

internal class StickyKeysBackgroundOpacityLambda(
    private val prefs: AppPrefs,
    private val state: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        this.state.floatValue = value
        prefs.keyboard.stickyKeysBackgroundOpacity.set(value)
    }
}
