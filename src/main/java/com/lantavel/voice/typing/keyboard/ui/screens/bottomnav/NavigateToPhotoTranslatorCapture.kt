/*
 * Callback handed to the interstitial helper; when invoked it navigates to the photo capture
 * screen and ignores its Boolean argument entirely.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateToPhotoTranslatorCapture(
    private val navController: NavHostController,
) : Function1<Boolean, Unit> {
    override operator fun invoke(`it`: Boolean) {
        navController.navigate(NavScreens.PhotoTranslatorCapture.route)
    }
}
