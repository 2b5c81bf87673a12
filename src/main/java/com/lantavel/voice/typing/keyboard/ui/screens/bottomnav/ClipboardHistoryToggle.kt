/*
 * Handles the clipboard-history switch by recording one click event through both logger calls,
 * then setting the screen state and the stored history preference to the new value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import analytics.EventLogger
import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.app.AppPrefs

internal class ClipboardHistoryToggle(
    private val prefs: AppPrefs,
    private val clipboardHistory: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        val logger: EventLogger = Analytics.logger
        logger.logEvent("clipboard_toggle_clicked")
        logger.trackEvent("clipboard_toggle_clicked")
        clipboardHistory.value = enabled
        prefs.clipboard.historyEnabled.set(enabled)
    }
}
