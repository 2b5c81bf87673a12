/*
 * Shows an interstitial ad before the keyboard themes screen. Invoking it takes the theme ad item
 * from mainAdsVM and passes it to showInterstitial, together with a label and a
 * MainToThemeNavigation callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class MainToThemeInterstitial(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        // Casting the context to Activity throws ClassCastException for any other Context. The
        // States go to the callback unread, so it sees their current values.
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.mainToThemeInterstitialAdItem(),
            "main_to_theme",
            MainToThemeNavigation(navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected),
        )
    }
}
