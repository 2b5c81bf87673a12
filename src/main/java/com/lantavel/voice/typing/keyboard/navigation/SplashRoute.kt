/*
 * Renders the splash screen for a navigation destination, passing it the activity, navigation
 * controller, app preferences and ads view model given at construction.
 */
package com.lantavel.voice.typing.keyboard.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.NewSplashScreen
import dev.garroren.florisboard.app.AppPrefs

internal class SplashRoute(
    private val activity: Activity,
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsViewViewModel: MainAdsViewViewModel
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The arguments are passed by position, so their order must match the parameter order of
        // NewSplashScreen.
        NewSplashScreen(
            activity,
            navController,
            prefs,
            mainAdsViewViewModel
        )
    }
}
