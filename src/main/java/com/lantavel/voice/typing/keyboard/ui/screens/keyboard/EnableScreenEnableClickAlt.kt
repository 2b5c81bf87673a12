/*
 * Click action for the enable button: sends "enable_btn_clicked" to logEvent and trackEvent, then
 * opens the IME enabler through InputMethodUtils using the stored context.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import android.content.Context
import dev.garroren.florisboard.lib.util.InputMethodUtils

internal class EnableScreenEnableClickAlt(private val context: Context) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("enable_btn_clicked")
        Analytics.logger.trackEvent("enable_btn_clicked")
        InputMethodUtils.showImeEnablerActivity(context)
    }
}
