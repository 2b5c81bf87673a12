/*
 * Passed as a navigate options block but ignores the builder: while the options are built, it pops
 * CreateKeyboard and then Home, both inclusive, straight from the controller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class PopCreateKeyboardAndHomeA(
    private val navController: NavHostController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navController.popBackStack(NavScreens.CreateKeyboard.route, inclusive = true)
        navController.popBackStack(NavScreens.Home.route, inclusive = true)
    }
}
