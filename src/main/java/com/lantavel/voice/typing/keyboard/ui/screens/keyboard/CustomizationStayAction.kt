/*
 * Logs the stay click and sets showButton to false; it differs from the dismiss action only in the
 * event name and does not navigate.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.runtime.MutableState

internal class CustomizationStayAction(
    private val showButton: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("customization_stay_clicked")
        Analytics.logger.trackEvent("customization_stay_clicked")
        showButton.value = false
    }
}
