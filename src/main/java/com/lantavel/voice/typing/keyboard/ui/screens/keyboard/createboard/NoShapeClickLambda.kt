package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.Analytics
import dev.garroren.florisboard.app.AppPrefs

/*
 * LambdaClass: NoShapeClickLambda
 * Captured vars: [prefs]
 * Interfaces: Function0<Unit>
 */
internal final class NoShapeClickLambda(
    private val prefs: AppPrefs,
) : () -> Unit {
    /**
     * Handles the choice of no key shape. It logs the choice to analytics, stores 55f as
     * keyboardKeysShape and turns key backgrounds off.
     */
    override fun invoke() {
        Analytics.logger.apply {
            logEvent("no_shape_clicked")
            trackEvent("no_key_shape_clicked")
        }
        prefs.keyboard.keyboardKeysShape.set(0f + 55f)
        // Unlike the preset handlers, this one does not update any local shape state.
        prefs.keyboard.showKeysBackground.set(false)
    }
}
