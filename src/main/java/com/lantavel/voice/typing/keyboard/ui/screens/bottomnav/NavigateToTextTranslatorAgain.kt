/*
 * Performs the same navigation as NavigateToTextTranslator, pushing the plain text translator
 * route each time it is invoked.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateToTextTranslatorAgain(
    private val navController: NavHostController,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.navigate(NavScreens.TextTranslator.route)
    }
}
