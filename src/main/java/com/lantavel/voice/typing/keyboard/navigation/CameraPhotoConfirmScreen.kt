/*
 * Wraps CameraPhotoConfirm as a navigation destination whose invoke has the shape of a composable
 * route's content, forwarding both constructor-held dependencies on every composition.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ui.screens.translator.CameraPhotoConfirm
import com.lantavel.voice.typing.keyboard.viewmodel.PhotoViewModel

internal class  CameraPhotoConfirmScreen (
    private val navController: NavHostController,
    private val photoViewModel: PhotoViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Neither scope nor entry is read, so no route arguments reach this screen.
        CameraPhotoConfirm(navController, photoViewModel)
    }
}
