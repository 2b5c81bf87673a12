/*
 * Click handler that logs a copy event, then adds the current translated text to the keyboard
 * clipboard as plain text.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

import analytics.Analytics

import dev.garroren.florisboard.clipboard.ClipboardManager

class CopyTranslatedTextClick (
    private val clipboardManagerDelegate: Lazy<ClipboardManager>,
    private val translatedTextDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {

        Analytics.logger.apply {

            logEvent("photo_trans_copy_clicked")
            trackEvent("photo_trans_copy_clicked")


        }
        // The Lazy is first resolved here, so the clipboard manager is obtained on the first
        // click.
        clipboardManagerDelegate.value.addNewPlaintext(
            translatedTextDelegate.value
        )
    }
}
