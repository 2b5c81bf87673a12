/*
 * Decides how the splash screen moves on once ads are initialized, and warms up a native ad for
 * the first screen after splash. If the network works and ads may be requested, it registers
 * lifecycle-bound observers for the splash interstitial and the app-open ad and leaves the next
 * step to their handlers. A subscribed user instead gets a two-second delayed navigation, and the
 * offline or no-ads case goes to NoInternetSplashCoroutine. Those paths are started without
 * waiting, so the preload step always runs right after the branch in the same call.
 */
package com.lantavel.voice.typing.keyboard.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SplashAdsCheck(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val coroutineScope: CoroutineScope,
    private val lifecycle: LifecycleOwner,
    private val navController: NavHostController,
    private val splashTime: MutableFloatState,
    private val checkIsPaused: MutableState<Boolean>,
    private val onBoardingLanguage: State<Boolean>,
    private val onBoarding: State<Boolean>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val appRequestSend: MutableState<Boolean>,
    private val activity: Activity
) {

    suspend fun invoke(): Any? {
        return invokeSuspend()
    }

    private suspend fun invokeSuspend(): Any? {
        // STEP 1 — INTERNET + ADS CHECK
        if (CheckNetwork.isNetworkWorking(context) && mainAdsVM.canRequestAds()) {

            Log.d("splashCheck____", "with Internet or user Ads_")

            // The outer test already required canRequestAds, so this else branch is reached when
            // that call still returns true and the user is subscribed, as its comment says.
            if (mainAdsVM.canRequestAds() && !mainAdsVM.isUserSubscribed().value) {

                // Gets the same navigation and flag states as the delayed path, plus
                // appRequestSend.
                val splashInterCallback = SplashInterstitialHandler(
                    mainAdsVM = mainAdsVM,
                    coroutineScope = coroutineScope,
                    context = context,
                    appRequestSend = appRequestSend,
                    navController = navController,
                    splashTime = splashTime,
                    checkIsPaused = checkIsPaused,
                    onBoardingLanguage = onBoardingLanguage,
                    onBoarding = onBoarding,
                    isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected = isVoiceKeyboardSelected
                )
                // The observer is bound to the lifecycle owner, so the handler only receives
                // values while that owner is active and is removed when it is destroyed.
                mainAdsVM.splashInterstitialAdmob().observe(lifecycle, splashInterCallback)

                val appOpenCallback = AppOpenHandler(
                    mainAdsVM = mainAdsVM,
                    activity = activity,
                    navController = navController
                )
                mainAdsVM.appOpenInterstitialAdmob().observe(lifecycle, appOpenCallback)

            } else {
                // USER SUBSCRIBED → EARLY NAVIGATION
                coroutineScope.launch {
                    // NavigateAfterSplashDelay cancels the very scope it is launched in after its
                    // two-second wait, so any other work in coroutineScope ends at that point too.
                    NavigateAfterSplashDelay(
                        coroutineScope = coroutineScope,
                        context = context,
                        navController = navController,
                        mainAdsVM = mainAdsVM,
                        splashTime = splashTime,
                        checkIsPaused = checkIsPaused,
                        onBoardingLanguage = onBoardingLanguage,
                        onBoarding = onBoarding,
                        isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                        isVoiceKeyboardSelected = isVoiceKeyboardSelected
                    ).invoke()
                }
            }

        } else {
            // NO INTERNET OR NO ADS
            Log.d("splashCheck____", "no Internet or user  no Ads_")

            coroutineScope.launch {
                // Launched without waiting, like the subscribed branch, and given the same scope
                // and states.
                NoInternetSplashCoroutine(
                    coroutineScope = coroutineScope,
                    context = context,
                    navController = navController,
                    mainAdsVM = mainAdsVM,
                    splashTime = splashTime,
                    checkIsPaused = checkIsPaused,
                    onBoardingLanguage = onBoardingLanguage,
                    onBoarding = onBoarding,
                    isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected = isVoiceKeyboardSelected
                ).invoke()
            }
        }

        // STEP 2 — PRELOAD NATIVE AD FOR THE NEXT SCREEN
        if (
            !onBoardingLanguage.value &&
            (mainAdsVM.alwaysShowOnBoardingLanguageScreen() || mainAdsVM.showOnBoardingLanguageScreen())
        ) {
            // The three checks are tried in order and only the first whose screen condition holds
            // is used. For example, if the language screen is due but its ad item has preLoad
            // false, nothing is preloaded and the instruction ad is not tried.
            val languageNat = mainAdsVM.appLanguageAdItem()
            if (languageNat.preLoad && languageNat.isEnable()) {
                // Needs context to be an Activity; the cast throws ClassCastException otherwise.
                NativeClassCompose.preLoadNativeAd(
                    context = context as Activity,
                    adItem = languageNat,
                    activityName = "app_language_nat"
                )
            }

        } else if (
            !onBoarding.value &&
            mainAdsVM.showOnBoardingInstructionScreen()
        ) {
            val instructionNat = mainAdsVM.onBoardingAdItem()
            if (instructionNat.preLoad && instructionNat.isEnable()) {
                NativeClassCompose.preLoadNativeAd(
                    context = context as Activity,
                    adItem = instructionNat,
                    activityName = "instruction_nat"
                )
            }

        } else if (
            (!isVoiceKeyboardEnabled.value || !isVoiceKeyboardSelected.value) &&
            mainAdsVM.showEnableScreenWithBoarding()
        ) {
            // Reached when the keyboard is either not enabled or not selected and the enable
            // screen is set to show with onboarding.
            val enableNat = mainAdsVM.enableScreenAdItem()
            if (enableNat.preLoad && enableNat.isEnable()) {
                NativeClassCompose.preLoadNativeAd(
                    context = context as Activity,
                    adItem = enableNat,
                    activityName = "enable_screen_nat"
                )
            }
        }

        // Always returns Unit; no branch produces any other result.
        return Unit
    }
}
