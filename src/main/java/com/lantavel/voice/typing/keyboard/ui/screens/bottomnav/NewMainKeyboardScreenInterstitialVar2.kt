/*
 * Click handler for the var2 path from home to create. It logs the event, then either shows the
 * keyboard_main interstitial or raises the enable dialog. Both voice-keyboard flags are read from
 * Compose State at click time, so each click sees current values rather than values captured at
 * construction. When the ad path runs, NewMainKeyboardScreenAdNavigateVar2 carries prefs and
 * navController into the callback.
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

internal class NewMainKeyboardScreenInterstitialVar2(
    activity: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isVoiceKeyboardEnabledDelegate: State<Boolean>,
    private val isVoiceKeyboardSelectedDelegate: State<Boolean>,
    private val showEnableDialogDelegate: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : () -> Unit {
    /**
     * This is typed as Context but cast to Activity when the ad is shown. The constructor must
     * therefore receive an Activity, or the click throws.
     */
    private val context: Context = activity

    override fun invoke() {
        // Both logger calls fire on every click, before the flags are checked, so the event counts
        // attempts even when the dialog opens instead.
        Analytics.logger.logEvent("home_to_create_var2")
        Analytics.logger.trackEvent("home_to_create_var2")
        val isVoiceKeyboardEnabled = isVoiceKeyboardEnabledDelegate.value
        val isVoiceKeyboardSelected = isVoiceKeyboardSelectedDelegate.value
        // The ad shows only when both flags are true. If the keyboard is enabled but not selected,
        // this falls through to the dialog.
        if (isVoiceKeyboardEnabled && isVoiceKeyboardSelected) {
            InterstitialClassCompose
                .showInterstitial(
                    context as Activity,
                    mainAdsVM.keyboardMainInterstitialAdItem(),
                    "keyboard_main",
                    NewMainKeyboardScreenAdNavigateVar2(prefs, navController)
                )
        } else {
            // Setting the MutableState recomposes whatever reads it. Repeated clicks keep it true
            // and do not toggle it.
            showEnableDialogDelegate.value = true
        }
    }

}
