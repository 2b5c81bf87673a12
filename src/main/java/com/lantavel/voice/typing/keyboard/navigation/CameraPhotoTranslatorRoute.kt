/*
 * Renders the camera photo translator screen when invoked, forwarding the navigation controller
 * and photo view model given at construction.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ui.screens.translator.CameraPhotoTranslator
import com.lantavel.voice.typing.keyboard.viewmodel.PhotoViewModel

internal class CameraPhotoTranslatorRoute(
    private val navController: NavHostController,
    private val photoViewModel: PhotoViewModel
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Neither the animation scope nor the back-stack entry is read, so this destination takes
        // no navigation arguments.
        CameraPhotoTranslator(navController, photoViewModel)
    }
}
