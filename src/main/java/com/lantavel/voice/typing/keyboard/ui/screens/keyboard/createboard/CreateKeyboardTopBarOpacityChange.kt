/*
 * Float callback that first updates the in-memory opacity state, so readers of it recompose, then
 * persists the same value in the smartbar preferences.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

internal class CreateKeyboardTopBarOpacityChange(
    private val prefs: AppPrefs,
    private val topBarKeyBorderOpacity: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        topBarKeyBorderOpacity.floatValue = value
        prefs.smartbar.topBarKeyBorderOpacity.set(value)
    }
}
