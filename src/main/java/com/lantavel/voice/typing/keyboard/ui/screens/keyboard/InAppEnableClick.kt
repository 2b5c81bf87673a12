/*
 * Handles a tap on the enable button by logging the click with both Analytics calls, then asking
 * InputMethodUtils to show the IME enabler activity.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import analytics.Analytics
import dev.garroren.florisboard.lib.util.InputMethodUtils

internal class InAppEnableClick(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.run {
            logEvent("enable_inapp_btn_clicked")
            trackEvent("enable_inapp_btn_clicked")
        }
        InputMethodUtils.showImeEnablerActivity(context)
    }
}
