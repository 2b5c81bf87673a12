/*
 * Wraps the pick-keyboard callback: each click logs and tracks one analytics event before calling
 * it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import analytics.Analytics

internal class EnableInAppBottomSheetSelectClick(
    private val onSelectClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("pick_keyboard_clicked")
        Analytics.logger.trackEvent("pick_keyboard_clicked")
        onSelectClick()
    }
}
