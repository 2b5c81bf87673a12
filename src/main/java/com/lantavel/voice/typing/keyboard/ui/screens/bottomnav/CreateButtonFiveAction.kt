/*
 * Builds the click handler for create-button variation five. It logs the tap to analytics, then
 * either shows the main-keyboard interstitial with navigation to the keyboard creator as its
 * callback, or raises the enable dialog.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.app.AppPrefs

fun CreateButtonFiveAction(
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    isVoiceKeyboardEnabled: androidx.compose.runtime.State<Boolean>,
    isVoiceKeyboardSelected: androidx.compose.runtime.State<Boolean>,
    showEnableDialog: androidx.compose.runtime.MutableState<Boolean>,
    prefs: AppPrefs,
    navController: NavHostController
): () -> Unit {
    return {
        Analytics.logger.logEvent("home_to_create_var5")
        Analytics.logger.trackEvent("home_to_create_var5")
        // Both states are read at tap time, so the keyboard must be enabled and selected. If only
        // one is true, the dialog path runs.
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            // The cast needs the passed Context to be an Activity. Navigation is handed over as a
            // callback instead of being called here.
            com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose.showInterstitial(
                context as Activity,
                mainAdsVM.keyboardMainInterstitialAdItem(),
                "keyboard_main",
                CreateButtonFiveNavigation(prefs, navController)
            )
        } else {
            // Setting the shared MutableState lets the caller show the enable dialog. Nothing is
            // navigated on this path.
            showEnableDialog.value = true
        }
    }
}
