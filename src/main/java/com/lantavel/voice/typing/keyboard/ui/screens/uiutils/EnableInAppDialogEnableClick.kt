/*
 * Wraps the dialog's enable callback: each click logs and tracks the enable event, then calls it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import analytics.Analytics

internal class EnableInAppDialogEnableClick(
    private val onEnableClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("enable_btn_clicked")
        Analytics.logger.trackEvent("enable_btn_clicked")
        onEnableClick()
    }
}
