/*
 * Slider callback for keyboard height. It truncates the float toward zero (72.9 becomes 72),
 * stores that Int in the Compose state and prefs, then calls FlorisImeService.showUi().
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableIntState
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs

class KeyboardHeightChange(
    private val prefs: AppPrefs,
    private val keyboardHeight: MutableIntState
) : (Float) -> Unit {

    override fun invoke(it: Float) {
        keyboardHeight.intValue = it.toInt()
        prefs.keyboard.heightFactorPortrait.set(it.toInt())
        FlorisImeService.showUi()
    }
}
