/*
 * Responds to the enable button being pressed: records the click through both Analytics calls
 * first, then opens the IME enabler activity via InputMethodUtils.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import analytics.Analytics
import dev.garroren.florisboard.lib.util.InputMethodUtils

internal class InAppEnableClickAlt(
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
