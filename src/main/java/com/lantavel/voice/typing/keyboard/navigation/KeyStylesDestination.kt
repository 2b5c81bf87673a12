/*
 * Renders the key styles screen for a navigation route, handing it the navigation controller,
 * preferences and ads view model that were fixed when this holder was built.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.KeyStylesScreen
import dev.garroren.florisboard.app.AppPrefs

internal class KeyStylesDestination(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsViewViewModel: MainAdsViewViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        KeyStylesScreen(
            navController = navController,
            prefs = prefs,
            mainAdsVM = mainAdsViewViewModel
        )
    }
}
