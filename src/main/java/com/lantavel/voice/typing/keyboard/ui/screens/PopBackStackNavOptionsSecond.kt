/*
 * Used as a navigate options block; it only calls popBackStack on the controller and sets no
 * builder fields.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class PopBackStackNavOptionsSecond(private val navController: NavHostController) :
    Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        navController.popBackStack()
    }
}
