/*
 * Closes the language dialog without adding anything, after reporting "cancel_lang_clicked"
 * through both analytics logger calls.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.runtime.MutableState

private class CancelLanguageClick(private val showDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("cancel_lang_clicked")
        Analytics.logger.trackEvent("cancel_lang_clicked")
        setShowDialog(showDialog, false)
    }
}
