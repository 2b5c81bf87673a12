/*
 * Draws the Other Settings list as one column of four rows: rate us, share, feedback and privacy
 * policy. Each row gets a title string, an icon and a click action built from the same context.
 * The column adds 16dp above and below, stacks its rows from the top and aligns them to the start.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R

internal class SettingsOtherSettingsColumn(
    private val context: Context
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // A fresh action object is built for every row each time this composable runs, so each
        // row's action holds only the context passed in here.
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingsOtherSettings(
                title = R.string.other_settings_tab_rate_us,
                icon = R.drawable.outline_star_24,
                onClick = RateUsAction(context)
            )
            SettingsOtherSettings(
                title = R.string.other_settings_tab_share_app,
                icon = R.drawable.other_settings_share_app,
                onClick = ShareAppAction(context)
            )
            // The feedback and privacy rows log their click before handing off to an outside app.
            SettingsOtherSettings(
                title = R.string.other_settings_tab_feedback,
                icon = R.drawable.other_settings_feedback,
                onClick = FeedbackEmailAction(context)
            )
            SettingsOtherSettings(
                title = R.string.other_settings_tab_privacy_policy,
                icon = R.drawable.other_settings_privacy_policy,
                onClick = PrivacyPolicyAction(context)
            )
        }
    }
}
