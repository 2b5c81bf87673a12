/*
 * Runs as a no-argument callback: it records the rate-us click with both analytics calls, then
 * opens the store page for this app's own package.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class RateUsAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("rate_us_clicked")
        Analytics.logger.trackEvent("rate_us_clicked")
        val uri =
            Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // startActivity throws ActivityNotFoundException when nothing handles ACTION_VIEW for the
        // URI, so a short toast is shown instead of a crash.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Unable to open", Toast.LENGTH_SHORT).show()
        }
    }
}
