/*
 * Acts as a navigation options block that ignores its builder and, when run, pops the back stack
 * down to and including the splash route.
 */
package com.lantavel.voice.typing.keyboard.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class PopToSplashLambda(
    private val navController: NavHostController
) : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navController.popBackStack(
            route = NavScreens.Splash.route,
            inclusive = true,
            saveState = false
        )
    }
}
