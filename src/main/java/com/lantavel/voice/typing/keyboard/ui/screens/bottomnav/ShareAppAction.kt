/*
 * A no-argument callback that logs the share click to analytics, then passes a store link built
 * from this app's package name to FlorisImeService.shareApp.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import android.content.Context
import dev.garroren.florisboard.FlorisImeService

class ShareAppAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("share_app_clicked")
        Analytics.logger.trackEvent("share_app_clicked")
        FlorisImeService.shareApp(
            context,
            "https://play.google.com/store/apps/details?id=${context.packageName}"
        )
    }
}
