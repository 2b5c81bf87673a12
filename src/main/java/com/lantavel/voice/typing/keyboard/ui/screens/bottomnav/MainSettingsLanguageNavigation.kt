/*
 * Click handler that opens the language screen by navigating to its route on the shared nav
 * controller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class MainSettingsLanguageNavigation(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigate(NavScreens.LanguageScreen.route)
    }
}
