/*
 * Pops the stack through the latest CreateKeyboard entry, then through the latest Home entry; a
 * route that is absent leaves the stack unchanged.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

fun popToHomeOptions(navController: NavHostController) {
    navController.popBackStack(NavScreens.CreateKeyboard.route, true)
    navController.popBackStack(NavScreens.Home.route, true)
}
