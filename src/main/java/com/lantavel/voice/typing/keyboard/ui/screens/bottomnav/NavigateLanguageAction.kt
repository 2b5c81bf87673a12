/*
 * Moves the navigation host to the language screen's route when invoked, with no analytics or
 * state change.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateLanguageAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.navigate(NavScreens.LanguageScreen.route)
    }
}
