/*
 * Slider callback for horizontal key spacing. It stores the float in the Compose state so the UI
 * recomposes, saves it to prefs, then calls FlorisImeService.showUi().
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs

class HorizontalSpacingChange(
    private val prefs: AppPrefs,
    private val keySpacingHorizontal: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        keySpacingHorizontal.floatValue = it
        prefs.keyboard.keySpacingHorizontal.set(it)
        FlorisImeService.showUi()
    }
}
