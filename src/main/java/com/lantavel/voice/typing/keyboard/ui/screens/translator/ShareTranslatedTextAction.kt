/*
 * Share-button handler that records the click through both analytics calls on the logger, then
 * passes the translated text and context to the IME service's share helper.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.FlorisImeService

internal class ShareTranslatedTextAction(
    private val context: Context,
    private val translatedText: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        val tracker = Analytics.logger
        tracker.logEvent("photo_trans_share_clicked")
        tracker.trackEvent("photo_trans_share_clicked")
        // The state is read when the button is clicked, so the latest translation is shared and
        // not the one present at construction.
        FlorisImeService.shareText(context, translatedText.value)
    }
}
