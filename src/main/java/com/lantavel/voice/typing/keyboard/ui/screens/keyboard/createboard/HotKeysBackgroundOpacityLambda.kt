/*
 * Handles hot-key background opacity changes by writing each float to the Compose state the caller
 * passed in, then to the keyboard preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

internal class HotKeysBackgroundOpacityLambda(
    private val prefs: AppPrefs,
    private val state: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        this.state.floatValue = value
        prefs.keyboard.hotKeysBackgroundOpacity.set(value)
    }
}
