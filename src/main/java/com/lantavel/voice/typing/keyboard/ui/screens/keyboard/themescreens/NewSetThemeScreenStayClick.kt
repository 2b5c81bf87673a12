/*
 * Handles the stay choice. It logs the click through both logger calls and only hides the prompt
 * button, leaving theme state and navigation unchanged.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class NewSetThemeScreenStayClick(
    val showButton: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val logger = Analytics.logger
        logger.logEvent("customization_stay_clicked")
        logger.trackEvent("customization_stay_clicked")
        showButton.value = false
    }
}
