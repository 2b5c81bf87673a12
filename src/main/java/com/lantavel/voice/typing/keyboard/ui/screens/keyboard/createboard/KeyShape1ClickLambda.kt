/*
 * Handles a click on the first key shape preset. It logs the click to analytics, stores 0f as
 * keyboardKeysShape, turns key backgrounds on and copies 0f into the local shape state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.Analytics
import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

/*
 * LambdaClass: KeyShape1ClickLambda
 * Captured vars: [initialKeysShape, prefs]
 * Interfaces: Function0<Unit>
 */
internal final class KeyShape1ClickLambda(
    private val prefs: AppPrefs,
    private val initialKeysShape: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.apply {
            logEvent("key_shape1_clicked")
            trackEvent("key_shape1_clicked")
        }
        prefs.keyboard.keyboardKeysShape.set(0f)
        prefs.keyboard.showKeysBackground.set(true)
        // Keeps the local state equal to the stored preference, so Compose readers of this state
        // recompose with 0f.
        initialKeysShape.floatValue = 0f
    }
}
