/*
 * Click handler for saving a sound: it logs the click through both analytics calls, then shows the
 * keyboard-sound interstitial. It passes a SoundInterstitialCallback that, when invoked, hides
 * showButton and leaves the screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import analytics.Analytics

import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class SaveSoundClickAction(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val showButton: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("save_sound_clicked")
        Analytics.logger.trackEvent("save_sound_clicked")
        // The cast throws ClassCastException unless the supplied context is an Activity, so
        // callers must pass an Activity context.
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.keyboardSoundInterstitialAdItem(),
            "keyboard_sound",
            SoundInterstitialCallback(navController, showButton)
        )
    }
}
