/*
 * Shows an interstitial ad before the keyboard sound screen. Invoking it gets the sound ad item
 * from mainAdsVM and calls showInterstitial with that item, a label and a MainToSoundNavigation
 * callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class MainToSoundInterstitial(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        // The context has to be an Activity, or the cast throws ClassCastException. A new
        // navigation callback is built on each invoke, and it wraps the same State objects.
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.mainToSoundInterstitialAdItem(),
            "main_to_sounds",
            MainToSoundNavigation(navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected),
        )
    }
}
