/*
 * Handles the onboarding skip click: it logs the event to analytics, shows the skip interstitial,
 * and in that call's completion callback marks onboarding done and navigates on. It goes to the
 * keyboard enable screen only when the voice keyboard is not both enabled and selected and the
 * view model allows that screen; otherwise it goes home.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import analytics.Analytics
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs

internal class OnBoardingSkipClickHandler(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>
) :Function0<Unit>{
    override
    operator fun invoke() {
        Analytics.logger.logEvent("boarding_skip_clicked")
        Analytics.logger.trackEvent("boarding_skip_clicked")
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.onboardingInformationSkipInterstitialAdItem(),
            "onboarding_information_skip"
        ) {
            // The flag is set inside the callback, so it is saved only once the interstitial flow
            // calls back.
            prefs.advanced.onboardingCompleted.set(true)
            val routeToNavigate =
                if ((!isVoiceKeyboardEnabled.value || !isVoiceKeyboardSelected.value) &&
                    mainAdsVM.showEnableScreenWithBoarding()
                ) {
                    // it is the callback's argument, which showAd uses to build the route.
                    NavScreens.KeyboardEnableScreen.showAd(it)
                } else {
                    NavScreens.Home.route
                }
            navController.navigate(
                routeToNavigate
            ) {
                // This runs while navigate builds its options, so the current entry is popped
                // before the new destination is added.
                navController.popBackStack()
            }
        }
    }
}
