/*
 * Click handler for a floating button that records one analytics event through both logger calls,
 * then hides or shows the keyboard.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.ui.platform.SoftwareKeyboardController
import dev.garroren.florisboard.FlorisImeService

// region Hide keyboard / Show ImeUi
class KeyStylesFloatingButtonAction(
    private val checkUi: Boolean,
    private val currentIme: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("floating_btn_clicked")
        Analytics.logger.trackEvent("floating_btn_clicked")
        // checkUi is fixed when the action is built, and with a null controller the hide branch
        // does nothing.
        if (checkUi) {
            // Hide keyboard
            currentIme?.hide()
       } else {
            // Show KeyboardUI
            FlorisImeService.showUi()
        }
    }
}
// endregion
