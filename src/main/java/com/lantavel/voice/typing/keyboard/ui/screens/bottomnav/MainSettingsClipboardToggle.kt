/*
 * Handles the clipboard history switch. It first records the click through both analytics calls,
 * whether the switch is turned on or off. It then sets the Compose state and the saved history
 * preference to the new value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.app.AppPrefs
import analytics.Analytics

internal class MainSettingsClipboardToggle(
    private val prefs: AppPrefs,
    private val clipboardHistory: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        Analytics.logger.logEvent("clipboard_toggle_clicked")
        Analytics.logger.trackEvent("clipboard_toggle_clicked")
        clipboardHistory.value = isChecked
        prefs.clipboard.historyEnabled.set(isChecked)
    }
}
