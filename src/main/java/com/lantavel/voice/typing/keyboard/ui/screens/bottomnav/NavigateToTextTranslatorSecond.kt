/*
 * Does the same as NavigateToTextTranslatorFirst: logs main_trans_to_text_trans via logEvent and
 * trackEvent, then navigates to the plain TextTranslator route.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateToTextTranslatorSecond(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("main_trans_to_text_trans")
        Analytics.logger.trackEvent("main_trans_to_text_trans")
        navController.navigate(NavScreens.TextTranslator.route)
    }
}
