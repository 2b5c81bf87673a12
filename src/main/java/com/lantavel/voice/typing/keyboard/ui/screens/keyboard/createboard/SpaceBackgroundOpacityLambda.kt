/*
 * Handles space background opacity changes by writing each float to the caller's Compose state and
 * then to the matching keyboard preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

internal class SpaceBackgroundOpacityLambda(
    private val prefs: AppPrefs,
    private val state: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        this.state.floatValue = value
        prefs.keyboard.spaceBackgroundOpacity.set(value)
    }
}
