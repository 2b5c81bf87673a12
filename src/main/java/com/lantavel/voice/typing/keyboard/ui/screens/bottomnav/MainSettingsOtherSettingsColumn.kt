/*
 * Renders the settings screen's column of other actions: share, rate, feedback and privacy policy,
 * each through SettingsOtherSettings with a title, an icon and a click handler. Every handler uses
 * the context held by the class. The feedback and privacy handlers first send one event name to
 * both logEvent and trackEvent on the shared Analytics logger. After that, one opens an email app
 * and the other starts a view intent for the policy page.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.FlorisImeService

internal class MainSettingsOtherSettingsColumn(
    private val context: Context
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ShareAppAction and RateUsAction are built as click handlers holding this context,
            // and a new one is made each time this body recomposes.
            SettingsOtherSettings(
                title = R.string.other_settings_share_keyboard,
                icon = R.drawable.ic_share_keyboard,
                onClick = ShareAppAction(context)
            )
            SettingsOtherSettings(
                title = R.string.other_settings_rate_us,
                icon = R.drawable.ic_rate_us,
                onClick = RateUsAction(context)
            )
            // The analytics calls come before openEmailApp, so the click is recorded even when no
            // email app opens.
            SettingsOtherSettings(
                title = R.string.btn_feedback,
                icon = R.drawable.ic_feedback,
                onClick = {
                    val logger = Analytics.logger
                    logger.logEvent("feedback_clicked")
                    logger.trackEvent("feedback_clicked")
                    FlorisImeService.openEmailApp(context, "feedback@app.example")
                }
            )
            SettingsOtherSettings(
                title = R.string.btn_privacy_policy,
                icon = R.drawable.ic_privacy_policy,
                onClick = {
                    val logger = Analytics.logger
                    logger.logEvent("privacy_clicked")
                    logger.trackEvent("privacy_clicked")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse("https://policy.example/home"))
                    try {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles ACTION_VIEW for this URI.
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Catching the exception shows a short toast instead of crashing the
                        // settings screen.
                        Toast.makeText(context, "Unable to open", Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }
    }
}
