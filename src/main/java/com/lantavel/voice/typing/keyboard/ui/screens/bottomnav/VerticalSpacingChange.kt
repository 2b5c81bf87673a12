/*
 * Slider callback for vertical key spacing. It assigns the unrounded float to the Compose state,
 * saves it to prefs, then calls FlorisImeService.showUi().
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs

class VerticalSpacingChange(
    private val prefs: AppPrefs,
    private val keySpacingVertical: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        keySpacingVertical.floatValue = it
        prefs.keyboard.keySpacingVertical.set(it)
        FlorisImeService.showUi()
    }
}
