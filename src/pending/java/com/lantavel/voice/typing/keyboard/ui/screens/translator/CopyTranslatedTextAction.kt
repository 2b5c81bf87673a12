/*
 * Copy-button handler that records the click through both analytics calls, then adds the current
 * translated text to the app's clipboard manager as plain text.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.clipboard.ClipboardManager

internal class CopyTranslatedTextAction(
    private val clipboardManager: Lazy<ClipboardManager>,
    private val translatedText: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        val tracker = Analytics.logger
        tracker.logEvent("photo_trans_copy_clicked")
        tracker.trackEvent("photo_trans_copy_clicked")
        // The lazy manager is resolved here at click time if nothing has resolved it earlier.
        clipboardManager.value
            .addNewPlaintext(translatedText.value)
    }
}
