/*
 * Click handler for the var4 home entry into keyboard creation. It logs and tracks
 * home_to_create_var4, then checks the two voice keyboard states. With both true, it shows the
 * keyboard_main interstitial and navigates inside that call's trailing callback; if either is
 * false, it raises showEnableDialog and neither shows an ad nor navigates.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Lambda

internal class HomeToCreateVar4Action(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val tracker = Analytics.logger
        tracker.logEvent("home_to_create_var4")
        tracker.trackEvent("home_to_create_var4")
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value
        ) {
            // Navigation is passed in as a trailing lambda, so it runs only when showInterstitial
            // invokes that lambda.
            InterstitialClassCompose.showInterstitial(
                context as Activity,
                mainAdsVM.keyboardMainInterstitialAdItem(),
                "keyboard_main"
            ) {
                // These reads happen when the lambda runs, so a theme change made before then is
                // what reaches the new screen.
                val currentTheme = (readAppliedTheme(prefs) as Number).toLong()
                // The cast to Boolean throws if the preference read returns something else.
                val defaultApplied = readDefaultApplied(prefs) as Boolean
                navController.navigate(
                    NavScreens.CreateKeyboard.passValues(
                        0L,
                        false,
                        prevId = currentTheme.toInt(),
                        defaultApplied = defaultApplied
                    )
                )
            }
        } else {
            // The dialog flag is only ever set to true here; clearing it is left to whoever shows
            // the dialog.
            showEnableDialog.value = true
        }
    }
}
