/*
 * Creates a remembered click handler that shows the main-to-key-style interstitial in the attached
 * Activity via InterstitialClassCompose. It passes along the navigation handler from
 * openKeyStylesFragment, which chooses between the key styles screen and the enable screen.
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
private fun showKeyStylesInterstitial(
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>,
    mainAdsVM: MainAdsViewViewModel,
    attachedActivity: Context,
    navController: NavHostController,
): () -> Unit {
    // Must sit outside remember, since remember's block cannot call composables. Its remembered
    // identity stays stable across recompositions, so it is safe to use as a key.
    val navigateToKeyStyle = openKeyStylesFragment(navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected)
    return remember(navController, navigateToKeyStyle, mainAdsVM, attachedActivity) {
        {
            // A Context that is not an Activity makes this cast throw. The ad item is fetched per
            // call, not at composition.
            InterstitialClassCompose.showInterstitial(
                attachedActivity as Activity,
                mainAdsVM.mainToKeyStyleInterstitialAdItem(),
                "main_to_key_style",
                navigateToKeyStyle)
        }
    }
}
