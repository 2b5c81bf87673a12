/*
 * Records a feedback click through both logger calls, then asks the keyboard service helper to
 * open an email app addressed to the fixed support mailbox.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import analytics.EventLogger
import android.content.Context
import dev.garroren.florisboard.FlorisImeService

internal class FeedbackEmailAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // Log feedback open
        val logger: EventLogger = Analytics.logger
        logger.logEvent("feedback_clicked")
        logger.trackEvent("feedback_clicked")
        val mail = "support@developer.example"
        FlorisImeService.openEmailApp(context, mail)
    }
}
