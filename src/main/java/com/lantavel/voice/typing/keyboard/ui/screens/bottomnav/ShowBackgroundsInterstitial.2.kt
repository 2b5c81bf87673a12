/*
 * Builds a remembered click handler that shows the main-to-backgrounds interstitial through
 * InterstitialClassCompose in the attached Activity. It hands that call the navigation handler
 * from openBackgroundsFragment, which picks the backgrounds screen or the enable screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

@Composable
@Suppress("LABEL_NAME_CLASH")
private fun showBackgroundsInterstitial(
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>,
    mainAdsVM: MainAdsViewViewModel,
    attachedActivity: Context,
    navController: NavHostController,
): () -> Unit {
    // Called outside remember because it is composable and remember's block disallows composable
    // calls. Its own remember keeps the result stable, so as a key it does not force rebuilds.
    val navigateToBackground = openBackgroundsFragment(navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected)
    return remember(navController, navigateToBackground, mainAdsVM, attachedActivity) {
        {
            // The cast throws ClassCastException if attachedActivity is not an Activity. The ad
            // item is fetched on each click, so the view model's current settings apply.
            InterstitialClassCompose.showInterstitial(
                attachedActivity as Activity,
                mainAdsVM.mainToBackgroundsInterstitialAdItem(),
                "main_to_backgrounds",
                navigateToBackground)
        }
    }
}
