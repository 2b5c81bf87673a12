/*
 * Wraps the keyboard-theme click as a no-argument function: it shows the keyboard-theme
 * interstitial through InterstitialClassCompose, then navigates to the CreateKeyboard screen from
 * its completion callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

class ThemeAdNavigation(
        private val context: Context,
        private val mainAdsVM: MainAdsViewViewModel,
        private val navController: NavHostController
        ) : Function0<Unit> {
            override fun invoke() {
                // context must be an Activity or the cast throws; the callback's Boolean is
                // ignored, so navigation does not depend on it.
                InterstitialClassCompose.showInterstitial(
                    context as Activity,
                    mainAdsVM.keyboardThemeInterstitialAdItem(),
                    "keyboard_theme"
                ) { _: Boolean ->
                    navController.navigate(NavScreens.CreateKeyboard.route)
                }
            }
}
