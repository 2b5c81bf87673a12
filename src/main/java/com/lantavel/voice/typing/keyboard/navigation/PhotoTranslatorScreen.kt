/*
 * Turns the PhotoTranslator UI into a navigation destination: five dependencies, including prefs
 * and an ads view model, are fixed at construction and forwarded unchanged each time invoke
 * composes.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.translator.PhotoTranslator
import com.lantavel.voice.typing.keyboard.viewmodel.PhotoViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.AppPrefs

internal class  PhotoTranslatorScreen(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val photoViewModel: PhotoViewModel,
    private val textTranslateModel: TextTranslateModel,
    private val mainAdsViewViewModel: MainAdsViewViewModel
) {
    /**
     * The signature matches a composable route's content, but scope and entry are unused, so route
     * arguments never reach PhotoTranslator and its inputs come only from the constructor values.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        PhotoTranslator(navController, prefs, photoViewModel, textTranslateModel, mainAdsViewViewModel)
    }
}
