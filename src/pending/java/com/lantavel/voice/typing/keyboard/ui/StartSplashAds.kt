/*
 * Decides how the splash screen ends and which ads are requested at start-up. With a working
 * network and mainAdsVM.canRequestAds() true, non-subscribers get two LiveData observers. The
 * splash interstitial observer acts once, moving to splashAdFlow plus an interstitial load, to
 * splashAdNotSent, or to splashNoAd. The app-open observer may create the shared app-open manager,
 * then fetches an app-open ad. Subscribers wait a fixed two seconds before navigateToNext, and the
 * no-network case runs splashWithoutNetwork; after that, a native ad is preloaded for the first
 * onboarding screen the flags say will appear.
 */
package com.lantavel.voice.typing.keyboard.ui

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.MyApplication
import com.lantavel.voice.typing.keyboard.ads.AppOpenAdImpCompose
import com.lantavel.voice.typing.keyboard.ads.ComposeOpenAppManager
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns at once; all waiting and navigation happen in coroutines launched on coroutineScope, or
 * in the observers, which fire on later emissions while lifecycle is active.
 */
fun startSplashAds(
    context: Context,

    mainAdsVM: MainAdsViewViewModel,
    coroutineScope: CoroutineScope,
    lifecycle: LifecycleOwner,
    navController: NavHostController,
    splashTime: MutableFloatState,
    checkIsPaused: MutableState<Boolean>,
    onBoardingLanguage: State<Boolean>,
    onBoarding: State<Boolean>,
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>,
    appRequestSend: MutableState<Boolean>,
    mActivity: Activity,
) {
    // Both conditions must hold to take the ad path; without network, or when ads cannot be
    // requested, control goes to splashWithoutNetwork at the end.
    if (CheckNetwork.isNetworkWorking(context) && mainAdsVM.canRequestAds()) {

        Log.d("splashCheck____", "with Internet or user Ads_")

        // A subscribed user skips every ad request here and takes the fixed two-second branch
        // below.
        if (mainAdsVM.canRequestAds() && !mainAdsVM.isUserSubscribed().value) {

            // LiveData can emit again, for example when the value changes or the observer becomes
            // active again, so appRequestSend guards against a second request.
            mainAdsVM.splashInterstitialAdmob().observe(lifecycle) {
                // Only the first emission starts the splash ad request
                if (!appRequestSend.value) {
                    // Set before any work so a re-emission during the load cannot start a second
                    // splash flow or interstitial load.
                    appRequestSend.value = true
                    Log.d("splashCheck____", "splashInterstitialAdmob: splash1    $it")
                    // The emitted item's show flag picks the path: true tries an interstitial,
                    // false goes to splashNoAd with no ad.
                    if (it.show) {
                        Analytics.logger.logEvent("splash_true")
                        Analytics.logger.logInfo("Splash Interstitial True")
                        // Subscription and request permission are checked again at emission time,
                        // since they may have changed since observe was registered.
                        if (mainAdsVM.canRequestAds() && !mainAdsVM.isUserSubscribed().value) {
                            // splashAdFlow runs concurrently with the interstitial load started
                            // just below, both sharing splashTime and checkIsPaused.
                            coroutineScope.launch {
                                splashAdFlow(
                                    coroutineScope,
                                    context,
                                    navController,
                                    mainAdsVM,
                                    splashTime,
                                    checkIsPaused,
                                    onBoardingLanguage,
                                    onBoarding,
                                    isVoiceKeyboardEnabled,
                                    isVoiceKeyboardSelected
                                )
                            }
                            // splashAdLoaded(...) is called right away, and its return value is
                            // passed as the third argument of the load.
                            InterstitialClassCompose.loadInterstitialSplash(
                                context,
                                it, "splash_screen",
                                splashAdLoaded(
                                    coroutineScope,
                                    context,
                                    navController,
                                    mainAdsVM,
                                    checkIsPaused,
                                    onBoardingLanguage,
                                    onBoarding,
                                    isVoiceKeyboardEnabled,
                                    isVoiceKeyboardSelected
                                )
                            )
                        } else {
                            // Reached when show is true but ads can no longer be requested or the
                            // user is now subscribed.
                            Analytics.logger.logEvent("splash_ad_cant_send")
                            Analytics.logger.logInfo("Splash Interstitial False")
                            coroutineScope.launch {
                                splashAdNotSent(
                                    coroutineScope,
                                    context,
                                    navController,
                                    mainAdsVM,
                                    splashTime,
                                    checkIsPaused,
                                    onBoardingLanguage,
                                    onBoarding,
                                    isVoiceKeyboardEnabled,
                                    isVoiceKeyboardSelected
                                )
                            }
                        }

                    } else {
                        // Logged when the remote item disables the splash interstitial.
                        Analytics.logger.logEvent("splash_false")
                        Analytics.logger.logInfo("Splash Interstitial False")
                        coroutineScope.launch {
                            splashNoAd(
                                coroutineScope,
                                context,
                                navController,
                                mainAdsVM,
                                splashTime,
                                checkIsPaused,
                                onBoardingLanguage,
                                onBoarding,
                                isVoiceKeyboardEnabled,
                                isVoiceKeyboardSelected
                            )
                        }
                    }
                }
            }

            // Unlike the splash observer, this one has no once-only guard and reacts to every
            // emission.
            mainAdsVM.appOpenInterstitialAdmob().observe(lifecycle) {

                if (it.show) {
                    // The manager lives in a static field on MyApplication, so it is created at
                    // most once while null and outlives this screen; subscribers never get one.
                    if (MyApplication.composeOpenAppManager == null && !mainAdsVM.isUserSubscribed().value) {
                        if (mainAdsVM.canRequestAds()) {
                            Log.d("ads_", "initializeMobileAdsSdk: AppOpen")
                            MyApplication.composeOpenAppManager =
                                ComposeOpenAppManager(2, mActivity.application, navController)
                        }
                    }
                }

                // Runs on every emission, whether or not show is true or a manager was created.
                AppOpenAdImpCompose.fetchAd(it, mActivity)
            }
        } else {
            // Subscriber path: a fixed 2000 ms wait instead of any ad.
            coroutineScope.launch {
                Analytics.logger.logEvent("no_inter_or_user_subscribe")
                Analytics.logger.logInfo("Splash Interstitial False")
                // Stored in the shared state so readers of splashTime see the same 2000 ms the
                // delay below uses.
                splashTime.floatValue = 2000f
                delay(2000)
                coroutineScope.cancel()
                // While the app is paused this path does not navigate.
                if (!checkIsPaused.value) {
                    navigateToNext(
                        context,
                        navController,
                        mainAdsVM,
                        onBoardingLanguage.value,
                        onBoarding.value,
                        isVoiceKeyboardEnabled.value,
                        isVoiceKeyboardSelected.value,
                        6
                    )
                }
            }
        }
    } else {
        // Reached when the network check fails or mainAdsVM.canRequestAds() is false.
        Log.d("splashCheck____", "no Internet or user  no Ads_")
        coroutineScope.launch {
            splashWithoutNetwork(
                coroutineScope,
                context,
                navController,
                mainAdsVM,
                splashTime,
                checkIsPaused,
                onBoardingLanguage,
                onBoarding,
                isVoiceKeyboardEnabled,
                isVoiceKeyboardSelected,
            )
        }
    }

    // Runs on every call, online or not, and checks screens in onboarding order, so at most one
    // native ad is preloaded. Example: language done (true), instruction not done (false) with the
    // instruction screen shown leads to "instruction_nat".
    if (!onBoardingLanguage.value && (mainAdsVM.alwaysShowOnBoardingLanguageScreen() || mainAdsVM.showOnBoardingLanguageScreen())) {
        val item = mainAdsVM.appLanguageAdItem()
        // Preloading needs both flags; an enabled item without preLoad is not loaded here.
        if (item.preLoad && item.isEnable)
            // context must be an Activity, or this cast throws ClassCastException.
            NativeClassCompose.preLoadNativeAd(
                context as Activity,
                item,
                "app_language_nat"
            )

    } else if (!onBoarding.value && mainAdsVM.showOnBoardingInstructionScreen()) {
        // Reached only when the language screen will not show.
        val item = mainAdsVM.onBoardingAdItem()
        if (item.preLoad && item.isEnable)
            NativeClassCompose.preLoadNativeAd(
                context as Activity,
                item,
                "instruction_nat"
            )

    } else if ((!isVoiceKeyboardEnabled.value || !isVoiceKeyboardSelected.value) && mainAdsVM.showEnableScreenWithBoarding()
    ) {
        // Chosen when the voice keyboard is either not enabled or not selected and the enable
        // screen is set to show during onboarding.
        val item = mainAdsVM.enableScreenAdItem()
        if (item.preLoad && item.isEnable) {
            NativeClassCompose.preLoadNativeAd(
                context as Activity,
                item,
                "enable_screen_nat"
            )
        }

    }

}
