/*
 * Click action for the third shape preset: logs analytics, stores a key shape of 12 with key
 * backgrounds on, and copies 12 into the shared float state that the slider action also writes.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

class KeyStylesShape3Action(
    private val  prefs:  AppPrefs, private val  initialKeysShape : MutableFloatState
) : () -> Unit {
    // region Key Shape 3 Logic
    override  fun invoke( ) {
        Analytics.logger.logEvent("key_shape3_clicked")
        Analytics.logger.trackEvent("key_shape3_clicked")
        prefs.keyboard.keyboardKeysShape.set(12f)
        prefs.keyboard.showKeysBackground.set(true)
        initialKeysShape.floatValue = 12f

    }
}
