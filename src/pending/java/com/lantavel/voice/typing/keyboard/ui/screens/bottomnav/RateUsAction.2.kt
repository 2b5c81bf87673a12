package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import kotlin.jvm.internal.Lambda

class RateUsAction(
    private val context : Context
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Both events are logged before the attempt, so a click is counted even when no app can
        // open the link.
        Analytics.logger.logEvent("rate_us_clicked")
        Analytics.logger.trackEvent("rate_us_clicked")

        val appPackageName = context.packageName
        val rateUri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
        val rateIntent = Intent(Intent.ACTION_VIEW,rateUri)
        // startActivity throws ActivityNotFoundException when nothing handles ACTION_VIEW for this
        // URI, and the short toast replaces that crash.
        try {
            context.startActivity(rateIntent)
        }catch (e:ActivityNotFoundException){
            Toast.makeText(context,"Unable to open",Toast.LENGTH_SHORT).show()
        }

    }
}
