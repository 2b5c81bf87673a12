/*
 * Renders the landing screen as a navigation destination. It forwards the controller, the
 * preferences, the ads view model and the keyboard configuration view model held by the instance,
 * together with a flag read from the current back stack entry.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens.LandingScreen
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs

internal class SetupNavGraph16(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsViewViewModel: MainAdsViewViewModel,
    private val keyboardConfigModel: KeyboardConfigViewModel,
) {
    @Composable
    operator fun invoke(
        it: @JvmSuppressWildcards AnimatedContentScope,
        backStackEntry: @JvmSuppressWildcards NavBackStackEntry,
    ) {
        // Reads the boolean argument "fromCreate". If the entry has no arguments bundle, the flag
        // is false. A bundle that lacks the key also gives false, because Bundle.getBoolean falls
        // back to false.
        val fromCreate = backStackEntry.arguments?.getBoolean("fromCreate") ?: false
        LandingScreen(
            navController = navController,
            prefs = prefs,
            mainAdsVM = mainAdsViewViewModel,
            keyboardConfigModel = keyboardConfigModel,
            fromCreate = fromCreate,
        )
    }
}
