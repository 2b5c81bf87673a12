/*
 * Ignores the options builder it is handed; calling it just pops the NavHostController's back
 * stack.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

private class PopBackStackLambda(private val navController: NavHostController) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigateOptions: NavOptionsBuilder) {
        navController.popBackStack()
    }
}
