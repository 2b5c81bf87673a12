/*
 * Handles the var3 click from home to create: it logs the event, checks both voice-keyboard states
 * and shows the keyboard_main interstitial with the Var3 navigation callback. If the keyboard is
 * not ready, it opens the enable dialog instead. The State objects are read on each call, so the
 * handler can be built once and stay correct after the flags change.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.app.AppPrefs

internal class NewMainKeyboardScreenInterstitialVar3(
    activity: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isVoiceKeyboardEnabledDelegate: State<Boolean>,
    private val isVoiceKeyboardSelectedDelegate: State<Boolean>,
    private val showEnableDialogDelegate: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : () -> Unit {
    /**
     * Every click casts this to Activity for showInterstitial. Passing a non-Activity Context
     * compiles but fails at that cast.
     */
    private val context: Context = activity

    override fun invoke() {
        // Logging runs before the readiness check, so the event is recorded whether or not the ad
        // path is taken.
        Analytics.logger.logEvent("home_to_create_var3")
        Analytics.logger.trackEvent("home_to_create_var3")
        val isVoiceKeyboardEnabled = isVoiceKeyboardEnabledDelegate.value
        val isVoiceKeyboardSelected = isVoiceKeyboardSelectedDelegate.value
        // Both conditions are required. Enabled true with selected false, or the reverse, skips
        // the ad and goes to the dialog branch.
        if (isVoiceKeyboardEnabled && isVoiceKeyboardSelected) {
            InterstitialClassCompose
                .showInterstitial(
                    context as Activity,
                    mainAdsVM.keyboardMainInterstitialAdItem(),
                    "keyboard_main",
                    NewMainKeyboardScreenAdNavigateVar3(prefs, navController)
                )
        } else {
            // This only raises the dialog flag. Some other code must reset it to false, because
            // nothing here does.
            showEnableDialogDelegate.value = true
        }
    }

}
