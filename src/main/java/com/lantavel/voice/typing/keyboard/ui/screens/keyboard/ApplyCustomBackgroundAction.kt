/*
 * When invoked, logs the background click to Analytics, writes three keyboard preferences pointing
 * at the given image file, then calls FlorisImeService.showUi().
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import java.io.File
import analytics.Analytics

class ApplyCustomBackgroundAction(
    private val prefs: AppPrefs,
    private val imageItem: File
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.apply {
            logEvent("bg_item_clicked")
            trackEvent("bg_item_clicked")
        }
        // Same three preference writes as the ready-file branch of DownloadItemClickCallback.
        prefs.keyboard.newKeyboardBackground.set(9999)
        prefs.keyboard.customColorBackground.set("")
        prefs.keyboard.customBackground.set(imageItem.toString())
        FlorisImeService.showUi()
    }
}
