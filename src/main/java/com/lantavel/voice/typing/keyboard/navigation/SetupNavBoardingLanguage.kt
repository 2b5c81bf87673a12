/*
 * Renders the on-boarding language screen as the content of a navigation destination. It holds the
 * activity, nav controller, preferences and ads view model given at construction, and hands all
 * four to the screen whenever the destination is composed.
 */
package com.lantavel.voice.typing.keyboard.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.OnBoardingLanguageScreen
import dev.garroren.florisboard.app.AppPrefs

// Content of the on-boarding language destination.
internal class SetupNavBoardingLanguage(
    private val activity: Activity,
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsViewViewModel: MainAdsViewViewModel,
) {

    /**
     * Marked composable, so it can only be called during composition; each call composes the
     * screen afresh with the same stored dependencies.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // The same instances kept since construction are passed on each time, so every composition
        // of this destination shares one view model and one preferences object.
        OnBoardingLanguageScreen(activity, navController, prefs, mainAdsViewViewModel)
    }
}
