/*
 * Wraps the enable callback: each click logs and tracks one analytics event before calling it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import analytics.Analytics

internal class EnableInAppBottomSheetEnableClick(
    private val onEnableClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("enable_btn_clicked")
        Analytics.logger.trackEvent("enable_btn_clicked")
        onEnableClick()
    }
}
