/*
 * Navigation callback that opens the text translator screen by its plain route, with no extra
 * arguments and no ad step.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateToTextTranslator(
    private val navController: NavHostController,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.navigate(NavScreens.TextTranslator.route)
    }
}
