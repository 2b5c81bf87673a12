/*
 * Opens the TextTranslator screen through the route returned by micFunction(true) instead of the
 * plain route, without logging any event.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateToTextTranslatorMic(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(NavScreens.TextTranslator.micFunction(true))
    }
}
