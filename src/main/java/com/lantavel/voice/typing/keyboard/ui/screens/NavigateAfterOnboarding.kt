/*
 * Completes onboarding by marking it done in prefs, then navigating to the home route or to the
 * keyboard enable screen. OnboardingNextClick hands it to
 * InterstitialClassCompose.showInterstitial as the callback, and the Boolean it gets back is
 * passed on as logIsAd.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs

class NavigateAfterOnboarding(
    private val prefs: AppPrefs,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(logIsAd: Boolean) {
        prefs.advanced.onboardingCompleted.set(true)
        // If enabled and selected are both true, or the ads check is false, the result is home; if
        // enabled is true, selected is false and the check is true, the enable screen route is
        // built.
        val destination = if ((isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) || !mainAdsVM.showEnableScreenWithBoarding()) {
            NavScreens.Home.route
        } else {
            NavScreens.KeyboardEnableScreen.showAd(logIsAd)
        }
        // Popping happens while the options are built, so the current entry is removed before the
        // destination is pushed.
        navController.navigate(destination, PopBackStackNavOptions(navController))
    }
}
