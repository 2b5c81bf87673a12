/*
 * Composable destination content that shows the camera background screen with the nav controller
 * and app preferences supplied at construction.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CameraBackgroundScreen
import dev.garroren.florisboard.app.AppPrefs

/**
 * Because the class implements the composable function type, an instance can be passed directly
 * where a navigation destination expects its content lambda.
 */
internal class SetupNavGraphCameraBackground(
    private val navController: NavHostController,
    private val prefs: AppPrefs
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CameraBackgroundScreen(navController, prefs)
    }
}
