/*
 * Builds the save-button click handler. It logs the click to analytics, then shows the
 * keyboard-background interstitial. Leaving the screen is handed to the ad's close listener built
 * by AfterAdDismissAction.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import analytics.Analytics

internal fun SaveBackgroundAction(
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    navController: NavHostController,
    showButton: MutableState<Boolean>
): () -> Unit = {
    Analytics.logger.let { logger ->
        logger.logEvent("save_bg_clicked")
        logger.trackEvent("save_bg_clicked")
    }

    InterstitialClassCompose.showInterstitial(
        context as Activity,
        adData = mainAdsVM.keyboardBackgroundInterstitialAdItem(),
        activityName = "keyboard_background",
        actionOnAdClosedListener = AfterAdDismissAction(navController, showButton)
    )
}
