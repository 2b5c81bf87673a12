/*
 * Renders the text translator screen for a navigation destination, reading an optional showMic
 * flag from the back-stack entry and passing it with the controller, preferences and ads view
 * model given at construction.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.translator.TextTranslatorScreen
import dev.garroren.florisboard.app.AppPrefs

internal class TextTranslatorRoute(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsViewViewModel: MainAdsViewViewModel
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // If there is no arguments bundle the flag is false, and a bundle without the key also
        // gives false, the default of Bundle.getBoolean.
        val showMic = backStackEntry.arguments?.getBoolean("showMic") ?: false

        // Arguments are passed by position, so showMic must stay third to match the parameter
        // order of TextTranslatorScreen.
        TextTranslatorScreen(
            navController,
            prefs,
            showMic,
            mainAdsViewViewModel
        )
    }
}
