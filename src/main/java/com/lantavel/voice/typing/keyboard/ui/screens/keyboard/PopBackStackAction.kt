/*
 * Used as a navigation options block, it pops the back stack instead of configuring options.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

private class PopBackStackAction(private val navController: NavHostController) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // The builder argument goes unused.
        navController.popBackStack()
    }
}
