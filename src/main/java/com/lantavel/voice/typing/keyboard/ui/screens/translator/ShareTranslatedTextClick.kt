/*
 * Click handler that logs a share event through both analytics calls, then shares the current
 * translated text via FlorisImeService.shareText.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context

import androidx.compose.runtime.MutableState

import analytics.Analytics

import dev.garroren.florisboard.FlorisImeService

class ShareTranslatedTextClick (
    private val context: Context,
    private val translatedTextDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {

        Analytics.logger.apply {

            logEvent("photo_trans_share_clicked")
            trackEvent("photo_trans_share_clicked")


        }
        // The state is read at click time, so the latest translation is shared.
        FlorisImeService.shareText(context, translatedTextDelegate.value)
    }
}
