/*
 * Wraps the dismiss callback: each click logs and tracks one analytics event, then closes the
 * dialog.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import analytics.Analytics

internal class EnableInAppBottomSheetDismissClick(
    private val onDismissDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("enable_inapp_dismiss_clicked")
        Analytics.logger.trackEvent("enable_inapp_dismiss_clicked")
        onDismissDialog()
    }
}
