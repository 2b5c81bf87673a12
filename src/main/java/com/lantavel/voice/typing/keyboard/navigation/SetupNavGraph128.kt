/*
 * Supplies the content of a destination: the outer lambda captures the nav controller, preferences
 * and ads view model, and returns a composable lambda that renders KeyboardBackgrounds with them.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.KeyboardBackgrounds
import dev.garroren.florisboard.app.AppPrefs

/**
 * Keyboard background picker screen, shown through [KeyboardBackgrounds].
 */
@Suppress("ModifierParameter")
internal val SetupNavGraph128 = { navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel ->
    @Composable { it: AnimatedContentScope, _: NavBackStackEntry ->
        with(it) {
            // Unlike the themes destination, no navigation arguments are read and the back stack
            // entry is ignored, so each visit gets the same captured inputs.
            KeyboardBackgrounds(
                navController = navController,
                prefs = prefs,
                mainAdsVM = mainAdsViewViewModel
            )
        }
    }
}
