/*
 * Renders the keyboard enable screen for a navigation destination. It passes on the activity,
 * controller and ads view model fixed at construction, plus a showAd flag read from the back stack
 * entry.
 */
package com.lantavel.voice.typing.keyboard.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.NewKeyboardEnableScreen

internal class SetupNavGraphLambda1_84(
    private val activity: Activity,
    private val navController: NavHostController,
    private val mainAdsViewViewModel: MainAdsViewViewModel
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A null arguments bundle and a missing key both give false, the first through the elvis
        // fallback and the second through getBoolean's default.
        val showAd = backStackEntry.arguments?.getBoolean("showAd") ?: false

        NewKeyboardEnableScreen(activity, navController, showAd, mainAdsViewViewModel)

    }
}
