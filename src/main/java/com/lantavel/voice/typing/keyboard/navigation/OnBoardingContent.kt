/*
 * Wraps the onboarding screen as navigation destination content. The activity, navigation
 * controller, preferences and ads view model are captured at construction and passed unchanged to
 * OnBoardingScreen each time the content composes.
 */
package com.lantavel.voice.typing.keyboard.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.OnBoardingScreen
import dev.garroren.florisboard.app.AppPrefs

internal class OnBoardingContent(
    private val activity: Activity,
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsViewViewModel: MainAdsViewViewModel
) {

    /**
     * Called as a composable with the destination's animation scope and back-stack entry, but
     * rendering depends only on the captured dependencies.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        OnBoardingScreen(activity,navController, prefs,mainAdsViewViewModel)
    }
}
