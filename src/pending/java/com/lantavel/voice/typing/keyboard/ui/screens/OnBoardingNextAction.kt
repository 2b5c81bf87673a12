/*
 * Handles the onboarding Next button. Every tap is logged to analytics. On the last page, the
 * first tap shows the "onboarding_information_next" interstitial, and
 * OnBoardingInterstitialCallback continues from there. Any other tap animates the pager forward
 * one page.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import analytics.Analytics
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.app.AppPrefs

internal class OnBoardingNextAction(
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
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("boarding_next_clicked")
        Analytics.logger.trackEvent("boarding_next_clicked")

        // With three screens, pages are 0 to 2. A tap on page 2 shows the ad, and taps on pages 0
        // or 1 scroll to 1 or 2. When clickOnce is already true on page 2, the else branch runs.
        if (pagerState.currentPage == boardingScreens.size - 1 && clickOnce.value.not()) {
            // The flag is set before the ad shows, so repeated taps while it loads do not open a
            // second interstitial.
            clickOnce.value = true
            InterstitialClassCompose.showInterstitial(
                context as Activity,
                mainAdsVM.onboardingInformationNextInterstitialAdItem(),
                "onboarding_information_next",
                OnBoardingInterstitialCallback(
                    prefs,
                    mainAdsVM,
                    navController,
                    isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected
                )
            )
        } else {
            // animateScrollToPage suspends, so it runs in a coroutine. currentPage is read when
            // the coroutine starts, not when the tap happened.
            coroutineScope.launch {
                pagerState.animateScrollToPage(
                    pagerState.currentPage + 1,
                    animationSpec = tween(easing = FastOutSlowInEasing)
                )
            }
        }
    }
}
