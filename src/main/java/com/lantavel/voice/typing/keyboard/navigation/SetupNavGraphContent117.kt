/*
 * Wraps the KeyboardLanguages screen in the content lambda that a navigation destination expects,
 * closing over the controller and both view models so the screen gets them without reading route
 * arguments.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.KeyboardLanguages
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardLanguagesViewModel

/**
 * Content composable for KeyboardLanguages screen
 */
internal object SetupNavGraphContent117 {
    /**
     * The view models are captured once, when this is called, and reused each time the destination
     * composes; the back stack entry and animation scope receiver are not used.
     */
    operator fun invoke(
        navController: NavHostController,
        keyboardLanguagesViewModel: KeyboardLanguagesViewModel,
        mainAdsViewViewModel: MainAdsViewViewModel
    ): @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        {
            KeyboardLanguages(navController, keyboardLanguagesViewModel, mainAdsViewViewModel)
        }
}
