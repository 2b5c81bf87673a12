/*
 * Click action for the second shape preset: logs analytics, stores a key shape of 8 with key
 * backgrounds on, and copies 8 into the shared float state that the slider action also writes.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

class KeyStylesShape2Action(
    private val  prefs:  AppPrefs,
    private  val  initialKeysShape : MutableFloatState
) : () -> Unit {


    // region Key Shape 2 Logic
    override  fun invoke( ) {
        Analytics.logger.logEvent("key_shape2_clicked")
        Analytics.logger.trackEvent("key_shape2_clicked")
        prefs.keyboard.keyboardKeysShape.set(8f)
        prefs.keyboard.showKeysBackground.set(true)
        initialKeysShape.floatValue = 8f

    }
}
