/*
 * Mirrors the Var1 action but uses its own event name, "home_to_create_var5", and the Var5
 * navigation callback; the branch, ad slot and activity name are the same. Both Compose states are
 * read at tap time, so the choice follows their latest values.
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

internal class HomeToCreateVar5Action(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isVoiceKeyboardEnabledState: State<Boolean>,
    private val isVoiceKeyboardSelectedState: State<Boolean>,
    private val showEnableDialogState: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("home_to_create_var5")
        Analytics.logger.trackEvent("home_to_create_var5")
        // Selected without enabled, or the reverse, falls to the else branch, so no ad shows and
        // no navigation starts.
        if (isVoiceKeyboardEnabledState.value && isVoiceKeyboardSelectedState.value) {
            InterstitialClassCompose.showInterstitial(
                context = context as Activity,
                adData = mainAdsVM.keyboardMainInterstitialAdItem(),
                activityName = "keyboard_main",
                actionOnAdClosedListener = NavigateToCreateVar5Callback(prefs, navController)
            )
        } else {
            // This class only ever sets the flag to true, never back to false.
            showEnableDialogState.value = true
        }
    }
}
