/*
 * When the enable button is clicked, logs "enable_btn_clicked" through both analytics calls, then
 * asks InputMethodUtils to show the IME enabler activity.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import android.content.Context
import dev.garroren.florisboard.lib.util.InputMethodUtils

internal class EnableScreenEnableClick(private val context: Context) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("enable_btn_clicked")
        Analytics.logger.trackEvent("enable_btn_clicked")
        InputMethodUtils.showImeEnablerActivity(context)
    }
}
