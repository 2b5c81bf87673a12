/*
 * Supplies the Compose content for the translator language destination. It reads the id and
 * selectedItem string arguments from the back stack entry. It then hands them, with the navigation
 * controller, preferences and ads view model, to the language screen.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.translator.TranslatorLanguageScreen
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Lambda

internal class TranslatorLanguageRoute78(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsViewViewModel: MainAdsViewViewModel,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        `$this$composable`: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        run {
            // A missing argument bundle and a missing key both fall back to an empty string, so
            // the screen never receives null for either value.
            val id: String = backStackEntry.arguments?.getString("id") ?: ""
            val selectedItem: String = backStackEntry.arguments?.getString("selectedItem") ?: ""
            // The selectedItem argument is passed under the parameter name selectItem.
            TranslatorLanguageScreen(
                navController = navController, prefs = prefs, id = id,
                selectItem = selectedItem, mainAdsViewViewModel = mainAdsViewViewModel
            )
        }
    }
}
