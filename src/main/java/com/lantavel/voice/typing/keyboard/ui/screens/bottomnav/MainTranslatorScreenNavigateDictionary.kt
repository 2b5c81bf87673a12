/*
 * Ignores its Boolean argument and navigates to the Dictionary route, and each call pushes that
 * destination onto the back stack again.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class MainTranslatorScreenNavigateDictionary(
    private val navController: NavHostController
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        navController.navigate(NavScreens.Dictionary.route)
    }
}
