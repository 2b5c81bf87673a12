/*
 * Logs a click on a local background file, then sets that file's path as the keyboard's custom
 * background and clears the custom colour.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.Analytics
import dev.garroren.florisboard.app.AppPrefs
import java.io.File

class ApplyOfflineBackgroundAction(
    private val imageItem: File,
    private val prefs: AppPrefs,
) : () -> Unit {
    override fun invoke(): Unit {
        val logger = Analytics.logger
        // A file named sky.jpg yields the event offline_bg_item_sky.jpg_clicked.
        logger.logEvent("offline_bg_item_${imageItem.name}_clicked")
        logger.trackEvent("offline_bg_item_${imageItem.name}_clicked")

        prefs.keyboard.newKeyboardBackground.set(9999)
        prefs.keyboard.customColorBackground.set("")
        prefs.keyboard.customBackground.set(imageItem.toString())
    }
}
