/*
 * Navigation callback that opens the text translator through the route that micFunction builds
 * when given true, rather than through its plain route.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateToMicTextTranslator(
    private val navController: NavHostController,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.navigate(route = NavScreens.TextTranslator.micFunction(true))
    }
}
