/*
 * Copies the current translated text to the keyboard clipboard when used as a click callback,
 * logging the event and showing a confirmation toast.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.ime.clipboard.provider.ClipboardManager

/**
 * The clipboard manager is a Lazy, so it is resolved on the first click rather than at
 * construction.
 */
private class CopyClick(
    private val context: Context,
    private val clipboardManagerDelegate: Lazy<ClipboardManager>,
    private val translatedTextDelegate: MutableState<String>
) : () -> Unit {
    /**
     * Copies whatever translated text is current, including an empty string, and always confirms
     * with a toast.
     */
    override fun invoke() {
        Analytics.logger.logEvent("copy_clicked")
        Analytics.logger.trackEvent("copy_clicked")
        // The state is read at click time, so later translations are the ones copied.
        clipboardManagerDelegate.value.addNewPlaintext(translatedTextDelegate.value)
        Toast.makeText(context, context.getString(R.string.text_copied_msg), Toast.LENGTH_SHORT).show()
    }
}
