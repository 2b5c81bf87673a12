/*
 * Composable destination content that shows the premium screen with the nav controller and ads
 * view model supplied at construction.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.PremiumScreen

/**
 * The dependencies live in constructor fields, so every composition of this destination gets the
 * same controller and view model.
 */
internal class SetupNavGraphPremiumScreen(
    private val navController: NavHostController,
    private val mainAdsViewViewModel: MainAdsViewViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PremiumScreen(navController, mainAdsViewViewModel)
    }
}
