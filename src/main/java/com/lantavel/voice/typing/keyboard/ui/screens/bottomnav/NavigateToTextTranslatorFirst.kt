/*
 * No-argument callback that records main_trans_to_text_trans through both logEvent and trackEvent,
 * then navigates to the TextTranslator route.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateToTextTranslatorFirst(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        // Both calls run before navigation.
        Analytics.logger.logEvent("main_trans_to_text_trans")
        Analytics.logger.trackEvent("main_trans_to_text_trans")
        navController.navigate(NavScreens.TextTranslator.route)
    }
}
