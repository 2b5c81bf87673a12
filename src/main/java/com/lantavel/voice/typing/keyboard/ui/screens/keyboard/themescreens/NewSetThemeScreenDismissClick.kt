/*
 * Handles the dismiss choice. It logs the click through both logger calls and hides the prompt
 * button, without navigating or touching any theme state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class NewSetThemeScreenDismissClick(
    val showButton: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val logger = Analytics.logger
        logger.logEvent("customization_dismiss_clicked")
        logger.trackEvent("customization_dismiss_clicked")
        showButton.value = false
    }
}
