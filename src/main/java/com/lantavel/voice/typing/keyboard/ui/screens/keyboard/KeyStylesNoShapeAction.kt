/*
 * Click action for the no-shape option: logs two analytics events, stores a key shape of 55 and
 * hides key backgrounds, and leaves the slider state untouched.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import dev.garroren.florisboard.app.AppPrefs

/// region No Shape Logic
class KeyStylesNoShapeAction(private val  prefs:  AppPrefs ) : () -> Unit {
    // region No Shape Logic
    override  fun invoke( ) {
        Analytics.logger.logEvent("no_shape_clicked")
        Analytics.logger.trackEvent("no_key_shape_clicked")
        prefs.keyboard.keyboardKeysShape.set(55f)
        prefs.keyboard.showKeysBackground.set(false)

    }
}
// endregion
