/*
 * Slider handler that keeps the raw value in shared float state, but stores it truncated in
 * preferences and turns key backgrounds on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

class KeyStylesShapeSliderAction( private val  prefs:  AppPrefs,  private val  initialKeysShape : MutableFloatState) : (Float) -> Unit {

    // region Slider Change Handler
    override fun invoke(newValue: Float)  {
        initialKeysShape.floatValue = newValue
        // toInt truncates toward zero, so a slider value of 12.7 is stored as 12.
        prefs.keyboard.keyboardKeysShape.set(newValue.toInt().toFloat())
        prefs.keyboard.showKeysBackground.set(true)

    }

}
// endregion
