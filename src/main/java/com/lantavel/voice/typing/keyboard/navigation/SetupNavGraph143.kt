/*
 * Renders the language selection screen as a navigation destination. It passes along the
 * controller, the preferences and the ads view model that the instance stores when it is built.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguageSelectionScreen
import dev.garroren.florisboard.app.AppPrefs

internal class SetupNavGraph143(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsViewViewModel: MainAdsViewViewModel,
) {
    /**
     * The navigation host calls this on each composition of the destination. It does not read the
     * animation scope or the back stack entry, so the screen gets the same inputs on every call.
     */
    @Composable
    operator fun invoke(
        it: @JvmSuppressWildcards AnimatedContentScope,
        backStackEntry: @JvmSuppressWildcards NavBackStackEntry,
    ) {
        LanguageSelectionScreen(
            navController = navController,
            prefs = prefs,
            mainAdsVM = mainAdsViewViewModel,
        )
    }
}
