/*
 * Decides how the splash screen moves on once the interstitial config item arrives, and is passed
 * in as a plain callback. Only the first item is handled, guarded by the shared appRequestSend
 * flag. If the item asks for an ad and ads may be requested, it loads the splash interstitial and
 * also starts an 11-second fallback timer, and either one can navigate. In every other case it
 * waits 2 seconds and then navigates. Each path writes its wait to splashTime, cancels the shared
 * coroutineScope and skips navigation while checkIsPaused is true.
 */
package com.lantavel.voice.typing.keyboard.ui

import analytics.Analytics
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeInterstitialAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implementing the function type lets an instance be handed straight to code expecting a
 * (ComposeInterstitialAdItem) -> Unit. The State values are read only when navigation happens, so
 * they reflect the state at that moment rather than at construction.
 */
class SplashInterstitialHandler(
    private val mainAdsVM: MainAdsViewViewModel,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val appRequestSend: MutableState<Boolean>,
    private val navController: NavHostController,
    private val splashTime: MutableFloatState,
    private val checkIsPaused: MutableState<Boolean>,
    private val onBoardingLanguage: State<Boolean>,
    private val onBoarding: State<Boolean>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
) : (ComposeInterstitialAdItem) -> Unit {

    override fun invoke(item: ComposeInterstitialAdItem) {
        // appRequestSend works as a one-shot latch: once set, any later item returns here, so
        // timers and ad loads start at most once while it stays true.
        if (appRequestSend.value) return
        appRequestSend.value = true

        Log.d("splashCheck____", "splashInterstitialAdmob: splash2    $item")

        if (item.show) {
            Analytics.logger.logEvent("splash_true")
            Analytics.logger.logInfo("Splash Interstitial True")
            // If consent rules out a request or the user is subscribed, the code takes the same
            // 2-second path as show == false.
            if (!mainAdsVM.canRequestAds() || mainAdsVM.isUserSubscribed().value) {
                Analytics.logger.logEvent("splash_ad_cant_send")
                Analytics.logger.logInfo("Splash Interstitial False")
                coroutineScope.launch {
                    // splashTime holds the wait in milliseconds, so 2000f matches delay(2000)
                    // below.
                    splashTime.floatValue = 2000f
                    delay(2000)
                    Log.d("splashCheck____", "Splash show False3")
                    // Cancelling the shared scope also cancels every other job launched in it.
                    coroutineScope.cancel()
                    // While paused, the code navigates nowhere and the handler does not run again,
                    // because appRequestSend is already true.
                    if (checkIsPaused.value) return@launch
                    navigateToNext(
                        context, navController, mainAdsVM,
                        onBoardingLanguage.value,
                        onBoarding.value,
                        isVoiceKeyboardEnabled.value,
                        isVoiceKeyboardSelected.value,
                        12
                    )
                }
            } else {
                // Fallback: move on after the splash time if the ad callback never arrives
                coroutineScope.launch {
                    // An 11000 ms window gives the interstitial time to load and show, and
                    // splashTime is set to match.
                    splashTime.floatValue = 11000f
                    delay(11000)
                    Log.d("splashCheck____", "Splash show true 2")
                    coroutineScope.cancel()
                    if (checkIsPaused.value) return@launch
                    navigateToNext(
                        context, navController, mainAdsVM,
                        onBoardingLanguage.value,
                        onBoarding.value,
                        isVoiceKeyboardEnabled.value,
                        isVoiceKeyboardSelected.value,
                        10
                    )
                }
                // This runs alongside the timer above. Its callback cancels the scope, which stops
                // the pending 11-second job, and then navigates with code 11.
                InterstitialClassCompose.loadInterstitialSplash(context, item, "splash_screen") {
                    coroutineScope.cancel()
                    if (checkIsPaused.value) return@loadInterstitialSplash
                    navigateToNext(
                        context, navController, mainAdsVM,
                        onBoardingLanguage.value,
                        onBoarding.value,
                        isVoiceKeyboardEnabled.value,
                        isVoiceKeyboardSelected.value,
                        11
                    )
                }
            }
        } else {
            // No ad is requested here; the code logs and waits a fixed 2 seconds before moving on
            // with code 13.
            Analytics.logger.logEvent("splash_false")
            Analytics.logger.logInfo("Splash Interstitial False")
            coroutineScope.launch {
                splashTime.floatValue = 2000f
                delay(2000)
                Log.d("splashCheck____", "Splash show False4")
                coroutineScope.cancel()
                if (checkIsPaused.value) return@launch
                navigateToNext(
                    context, navController, mainAdsVM,
                    onBoardingLanguage.value,
                    onBoarding.value,
                    isVoiceKeyboardEnabled.value,
                    isVoiceKeyboardSelected.value,
                    13
                )
            }
        }
    }
}
