/*
 * Wraps the KeyboardImageCropper screen in the content lambda that a navigation destination
 * expects, capturing the preferences and controller it needs.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.KeyboardImageCropper

import dev.garroren.florisboard.app.AppPrefs

/**
 * Content composable for KeyboardImageCropper screen
 */
internal object SetupNavGraphContent112 {
    /**
     * The returned lambda ignores both its animation scope receiver and the back stack entry, so
     * every composition of the destination shows the cropper with the same captured prefs and
     * navController.
     */
    operator fun invoke(
        prefs: AppPrefs,
        navController: NavHostController
    ): @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        {
            KeyboardImageCropper( prefs, navController)
        }
}
