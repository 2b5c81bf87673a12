/*
 * Handles slider changes for the key shape. Each change is logged, kept exactly in the local
 * state, saved to the preference as a whole number, and turns key backgrounds on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.Analytics
import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

/*
 * LambdaClass: KeysShapeSliderLambda
 * Captured vars: [initialKeysShape, prefs]
 * Interfaces: Function1<Float, Unit>
 */
internal final class KeysShapeSliderLambda(
    private val prefs: AppPrefs,
    private val initialKeysShape: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(f: Float) {
        Analytics.logger.apply {
            logEvent("key_shape_slider")
            trackEvent("key_shape_slider")
        }
        initialKeysShape.floatValue = f
        // toInt() cuts off the fraction toward zero, so 7.8f is stored as 7f while the state keeps
        // 7.8f.
        prefs.keyboard.keyboardKeysShape.set(f.toInt().toFloat())
        prefs.keyboard.showKeysBackground.set(true)
    }
}
