/*
 * Share-button click handler that keeps only the context and the translated-text state, so each
 * click shares whatever translation is current at that moment.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.FlorisImeService

/**
 * Hands the current translated text to the IME service's share helper.
 */
internal class ShareClickAction(
    private val context: Context,
    private val translatedTextDelegate: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("share_clicked")
        Analytics.logger.trackEvent("share_clicked")
        // The text goes to the share call as it is, with no check for an empty translation.
        FlorisImeService.shareText(
            context,
            translatedText(translatedTextDelegate)
        )
    }
}
