/*
 * Wraps the dialog's dismiss callback: each click logs and tracks the same dismiss event as the
 * bottom sheet, then closes.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import analytics.Analytics

internal class EnableInAppDialogDismissClick(
    private val onDismissDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("enable_inapp_dismiss_clicked")
        Analytics.logger.trackEvent("enable_inapp_dismiss_clicked")
        onDismissDialog()
    }
}
