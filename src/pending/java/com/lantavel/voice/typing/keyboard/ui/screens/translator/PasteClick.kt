/*
 * Paste-button callback that appends the clipboard's primary clip text to the end of the input and
 * puts the cursor after it. If there is no clip text, it shows the given empty-clip message.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import dev.garroren.florisboard.ime.clipboard.provider.ClipboardManager
import dev.garroren.florisboard.lib.android.showShortToast

private class PasteClick(
    private val context: Context,
    private val emptyClip: String,
    private val clipboardManagerDelegate: Lazy<ClipboardManager>,
    private val textToTranslateDelegate: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("paste_clicked")
        Analytics.logger.trackEvent("paste_clicked")
        // With no clip or no text, the safe call yields null, and toString turns that into the
        // string "null", which selects the toast branch.
        if (!clipboardManagerDelegate.value.primaryClipFlow.value?.text.toString().equals("null")) {
            val sourceText = textToTranslateDelegate.value.text + clipboardManagerDelegate.value.primaryClipFlow.value?.text
            // The selection at sourceText.length is a collapsed cursor at the end; for example,
            // "ab" plus a clip of "cd" puts the cursor at 4.
            textToTranslateDelegate.value = TextFieldValue(text = sourceText, selection = TextRange(sourceText.length))
        } else {
            context.showShortToast(emptyClip)
        }
    }
}
