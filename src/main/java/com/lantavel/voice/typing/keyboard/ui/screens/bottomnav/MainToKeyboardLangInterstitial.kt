/*
 * Shows an interstitial ad before the keyboard languages screen. Invoking it takes the language ad
 * item from mainAdsVM and hands it to showInterstitial, along with a label and a
 * MainToKeyboardLangNavigation callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class MainToKeyboardLangInterstitial(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        // The cast fails with ClassCastException unless the context is an Activity. The navigation
        // object captures the States themselves, so it sees their values at the moment it runs.
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.mainToKeyboardLangInterstitialAdItem(),
            "main_to_keyboard_lang",
            MainToKeyboardLangNavigation(navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected),
        )
    }
}
