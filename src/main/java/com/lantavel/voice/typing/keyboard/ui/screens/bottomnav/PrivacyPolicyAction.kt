/*
 * Logs a privacy click, then opens the policy page in whichever app handles a view intent for that
 * web address.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import analytics.EventLogger
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

internal class PrivacyPolicyAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        val logger: EventLogger = Analytics.logger
        logger.logEvent("privacy_clicked")
        logger.trackEvent("privacy_clicked")
        val privacyUrl = "https://privacy-policy.example/home"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(privacyUrl)
        // When no app can open the link, startActivity throws ActivityNotFoundException, and
        // catching it shows a short toast instead of letting the exception escape the click
        // handler.
        try {
            context.startActivity(i)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(context, "Unable to open", Toast.LENGTH_SHORT).show()
        }
    }
}
