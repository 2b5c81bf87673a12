/*
 * Handles the onboarding Next button. Each click logs an analytics event. On the last page the
 * first tap shows an interstitial that finishes onboarding through NavigateAfterOnboarding, and on
 * other pages the pager scrolls forward. The clickOnce state is shared with the caller and guards
 * the finishing path.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import analytics.Analytics
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnboardingNextClick(
    private val pagerState: PagerState,
    private val boardingScreens: List<OnBoardingScreens>,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val coroutineScope: CoroutineScope,
    private val clickOnce: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Each click sends the same event name through both logger methods.
        Analytics.logger.logEvent("boarding_next_clicked")
        Analytics.logger.trackEvent("boarding_next_clicked")

        // With 3 screens, only page 2 reaches this branch. The class sets clickOnce true here and
        // never clears it, so a second tap on the last page goes to the scroll branch instead of
        // showing another ad.
        if (pagerState.currentPage == boardingScreens.size - 1 && !clickOnce.value) {
            clickOnce.value = true
            // context must be an Activity, or the cast throws ClassCastException. Navigation waits
            // until the interstitial calls back.
            InterstitialClassCompose.showInterstitial(
                context as Activity,
                mainAdsVM.onboardingInformationNextInterstitialAdItem(),
                "onboarding_information_next",
                NavigateAfterOnboarding(
                    prefs = prefs,
                    mainAdsVM = mainAdsVM,
                    navController = navController,
                    isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected = isVoiceKeyboardSelected
                )
            )
        } else {
            // animateScrollToPage suspends, so the scroll runs in a coroutine launched in the
            // caller's scope.
            coroutineScope.launch {
                scrollToNextPage(pagerState)
            }
        }
    }
}
