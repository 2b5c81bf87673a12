/*
 * Shows an interstitial ad before the create keyboard screen. Invoking it fetches an ad item from
 * mainAdsVM and passes it to InterstitialClassCompose.showInterstitial, along with a label and a
 * MainToCreateNavigation callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class MainToCreateInterstitial(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        // The context must be an Activity, because the cast throws ClassCastException otherwise.
        // The two State objects are passed on to the callback and are not read here.
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.mainToThemeInterstitialAdItem(),
            "main_to_create",
            MainToCreateNavigation(navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected),
        )
    }
}
