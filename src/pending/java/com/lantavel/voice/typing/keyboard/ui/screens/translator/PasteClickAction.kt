/*
 * Appends the clipboard's primary clip text to the translator's input when invoked, after logging
 * the click through two analytics calls. The combined text is cut to a cap that depends on the
 * source language, then written back through the mutable state. If there is no clip text, the
 * given toast message is shown instead.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import dev.garroren.florisboard.ime.clipboard.ClipboardManager
import dev.garroren.florisboard.lib.android.showShortToast

internal class PasteClickAction(
    private val context: Context,
    private val emptyClip: String,
    private val clipboardManagerDelegate: Lazy<ClipboardManager>,
    private val textToTranslateDelegate: MutableState<TextFieldValue>,
    private val sourceLanguageCodeDelegate: State<String>,
) : Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("paste_clicked")
        Analytics.logger.trackEvent("paste_clicked")
        // A missing clip or null text makes the safe-call chain null, and toString turns that into
        // "null", so the toast branch runs.
        if (clipboardManager(clipboardManagerDelegate).primaryClipFlow.value?.text.toString() != "null") {
            val s: String = textToTranslate(textToTranslateDelegate).text +
                clipboardManager(clipboardManagerDelegate).primaryClipFlow.value?.text
            // Input is capped at 4500 characters for English source text, 3000 otherwise
            val newString =
                if (s.length > (if (sourceLanguageCode(
                        sourceLanguageCodeDelegate
                    ) == "en"
                ) 4500 else 3000)
                ) {
                    // Example: existing English input of 4000 characters plus a 1000-character
                    // clip gives 5000, which is cut to 4500, so the last 500 pasted characters are
                    // dropped.
                    s.take(if (sourceLanguageCode(sourceLanguageCodeDelegate) == "en") 4500 else 3000)
                } else {
                    s
                }
            // The selection range collapsed at the text length puts the cursor at the end of the
            // pasted text.
            setTextToTranslate(
                textToTranslateDelegate,
                TextFieldValue(newString, TextRange(newString.length))
            )
        } else {
            context.showShortToast(emptyClip)
        }
    }
}
