/*
 * Logs the dismiss click through both Analytics calls and hides showButton without navigating, so
 * the current screen stays in place.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.runtime.MutableState

internal class CustomizationDismissAction(
    private val showButton: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("customization_dismiss_clicked")
        Analytics.logger.trackEvent("customization_dismiss_clicked")
        showButton.value = false
    }
}
