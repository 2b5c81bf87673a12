/*
 * Handles a click on the second key shape preset. It logs the click to analytics, stores 8f as
 * keyboardKeysShape, turns key backgrounds on and copies 8f into the local shape state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.Analytics
import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

/*
 * LambdaClass: KeyShape2ClickLambda
 * Captured vars: [initialKeysShape, prefs]
 * Interfaces: Function0<Unit>
 */
internal final class KeyShape2ClickLambda(
    private val prefs: AppPrefs,
    private val initialKeysShape: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.apply {
            logEvent("key_shape2_clicked")
            trackEvent("key_shape2_clicked")
        }
        prefs.keyboard.keyboardKeysShape.set(8f)
        prefs.keyboard.showKeysBackground.set(true)
        // Setting the state to the same 8f that was stored keeps the UI and the preference in
        // step.
        initialKeysShape.floatValue = 8f
    }
}
