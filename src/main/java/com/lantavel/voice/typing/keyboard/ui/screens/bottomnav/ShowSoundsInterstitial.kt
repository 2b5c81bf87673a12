/*
 * Returns a remembered click handler that shows the main-to-sounds interstitial in the attached
 * Activity through InterstitialClassCompose. It supplies the navigation handler from
 * openSoundsFragment, which leads to the sound screen or to the enable screen.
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
private fun showSoundsInterstitial(
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>,
    mainAdsVM: MainAdsViewViewModel,
    attachedActivity: Context,
    navController: NavHostController,
): () -> Unit {
    // Obtained before remember because remember's block forbids composable calls. The remembered
    // handler it returns keeps one identity, so the key below stays steady.
    val navigateToSounds = openSoundsFragment(navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected)
    return remember(navController, navigateToSounds, mainAdsVM, attachedActivity) {
        {
            // Throws on the cast if attachedActivity is not an Activity. The ad item is looked up
            // on every click.
            InterstitialClassCompose.showInterstitial(
                attachedActivity as Activity,
                mainAdsVM.mainToSoundInterstitialAdItem(),
                "main_to_sounds",
                navigateToSounds)
        }
    }
}
