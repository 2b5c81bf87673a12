/*
 * Share-button callback that logs the click to both analytics channels, then hands the current
 * translated text to the keyboard service's share helper.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.FlorisImeService

private class ShareClick(
    private val context: Context,
    private val translatedTextDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("share_clicked")
        Analytics.logger.trackEvent("share_clicked")
        // The text is read when the click happens, so whatever the state holds then is shared,
        // even an empty string.
        FlorisImeService.shareText(context, translatedTextDelegate.value)
    }
}
