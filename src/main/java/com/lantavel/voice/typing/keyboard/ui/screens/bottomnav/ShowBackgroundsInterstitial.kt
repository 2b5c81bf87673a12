/*
 * Click action that asks InterstitialClassCompose to show the ad item from
 * mainToBackgroundsInterstitialAdItem under the "main_to_backgrounds" key. It passes a
 * NavigateToBackgroundsOnAdClose built from the same controller and State holders as the callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class ShowBackgroundsInterstitial(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>
) : () -> Unit {
    /**
     * Each call builds a fresh callback that holds the State objects themselves, so the enabled
     * and selected values it reads are the ones current when it fires.
     */
    override fun invoke() {
        // Casting context to Activity throws ClassCastException if a non-Activity context is
        // supplied.
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.mainToBackgroundsInterstitialAdItem(),
            "main_to_backgrounds",
            NavigateToBackgroundsOnAdClose(
                navController = navController,
                isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                isVoiceKeyboardSelected = isVoiceKeyboardSelected
            )
        )
    }
}
