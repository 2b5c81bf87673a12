/*
 * Destination content for a navigation route: when the nav host invokes it, it renders the
 * keyboard enable screen with the stored controller and ads view model, leaving the animation
 * scope and back stack entry unused.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.KeyboardEnableScreenInApp

class SetupNavGraph1_90(private val navController: NavHostController, private val mainAdsViewViewModel: MainAdsViewViewModel) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Passing the graph's own navController lets the screen navigate onward within the same
        // graph.
        KeyboardEnableScreenInApp(navController = navController, mainAdsVM = mainAdsViewViewModel)
    }

}
