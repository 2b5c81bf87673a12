/*
 * Builds the content of the themes destination: the outer lambda takes the nav controller,
 * preferences and two view models, and returns a composable lambda that Navigation Compose calls
 * with the animation scope and back stack entry to render ThemesScreen.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.ThemesScreen
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs

/**
 * The four outer arguments are captured by the inner composable, which reads only the back stack
 * entry on each composition.
 */
@Suppress("ModifierParameter")
internal val SetupNavGraph123 = { navController: NavHostController, prefs: AppPrefs, mainAdsViewViewModel: MainAdsViewViewModel, keyboardConfigModel: KeyboardConfigViewModel ->
    @Composable { it: AnimatedContentScope, backStackEntry: NavBackStackEntry ->
        with(it) {
            // A null arguments bundle falls back to false, and Bundle.getBoolean also returns
            // false when the key is absent.
            val fromCreate = backStackEntry.arguments?.getBoolean("fromCreate") ?: false
            ThemesScreen(
                navController = navController,
                prefs = prefs,
                mainAdsVM = mainAdsViewViewModel,
                keyboardConfigModel = keyboardConfigModel,
                fromCreate = fromCreate
            )
        }
    }
}
