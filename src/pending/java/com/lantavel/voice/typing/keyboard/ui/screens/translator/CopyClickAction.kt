/*
 * Click handler for the translator's copy button: it logs the click, puts the current translated
 * text on the clipboard through the keyboard's ClipboardManager, and then shows a short toast. The
 * text is read when the click happens, not when the handler is built.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.ime.clipboard.ClipboardManager

internal class CopyClickAction(
    private val context: Context,
    private val clipboardManagerDelegate: Lazy<ClipboardManager>,
    private val translatedTextDelegate: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Each click is reported twice under the same event name, once through logEvent and once
        // through trackEvent.
        Analytics.logger.logEvent("copy_clicked")
        Analytics.logger.trackEvent("copy_clicked")
        // Copies the current translation, even if empty, as plain text.
        clipboardManager(clipboardManagerDelegate).addNewPlaintext(
            translatedText(
                translatedTextDelegate
            )
        )
        // The toast is shown after every copy attempt.
        Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }
}
