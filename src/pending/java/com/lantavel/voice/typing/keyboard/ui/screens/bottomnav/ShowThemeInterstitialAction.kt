/*
 * Click action that asks InterstitialClassCompose to show the ad item from
 * mainToThemeInterstitialAdItem under the "main_to_theme" key. It passes a
 * NavigateToThemeOnAdClose built from the same navigation controller and voice keyboard State
 * holders as the callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class ShowThemeInterstitialAction(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>
) : () -> Unit {
    /**
     * Each call builds a fresh callback object from the stored State holders rather than from
     * their values.
     */
    override fun invoke() {
        // Casting context to Activity throws ClassCastException if a non-Activity context is
        // supplied.
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.mainToThemeInterstitialAdItem(),
            "main_to_theme",
            NavigateToThemeOnAdClose(
                navController = navController,
                isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                isVoiceKeyboardSelected = isVoiceKeyboardSelected
            )
        )
    }
}
