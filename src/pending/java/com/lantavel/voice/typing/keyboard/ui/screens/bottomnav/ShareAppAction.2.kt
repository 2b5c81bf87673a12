package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import android.content.Context
import dev.garroren.florisboard.FlorisImeService
import kotlin.jvm.internal.Lambda

class ShareAppAction(
    private val context : Context
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("share_app_clicked")
        Analytics.logger.trackEvent("share_app_clicked")
        // The link is built from the running package name, so each build shares the listing for
        // its own id.
        val appLink = "https://play.google.com/store/apps/details?id=${context.packageName}"
        FlorisImeService.shareText(context, appLink)
    }
}
