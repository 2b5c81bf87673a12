/*
 * Starts the Mobile Ads SDK and, once it reports that initialization is done, hands the splash
 * decision to SplashAdsCheck. invokeSuspend is not a suspend function: it returns as soon as the
 * initialization request is made. The completion listener forwards every constructor value to the
 * static onInitializationComplete, which launches SplashAdsCheck on the main dispatcher inside
 * applicationScope. coroutineScope is only passed down for the later delayed-navigation and
 * no-internet launches.
 */
package com.lantavel.voice.typing.keyboard.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Two scopes are kept apart: applicationScope runs the check itself, while coroutineScope goes
 * down to the paths that may cancel it, so that cancellation cannot stop the check.
 */
internal class SplashAdsInit(
    private val context: Context,
    private val applicationScope: CoroutineScope,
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
    fun invokeSuspend() {
        // No splash branch is chosen until the SDK calls this listener, so everything after ads
        // start depends on this callback arriving.
        MobileAds.initialize(context) { initializationStatus ->
            onInitializationComplete(
                applicationScope = applicationScope,
                context = context,
                mainAdsVM = mainAdsVM,
                coroutineScope = coroutineScope,
                lifecycle = lifecycle,
                navController = navController,
                splashTime = splashTime,
                checkIsPaused = checkIsPaused,
                onBoardingLanguage = onBoardingLanguage,
                onBoarding = onBoarding,
                isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                isVoiceKeyboardSelected = isVoiceKeyboardSelected,
                appRequestSend = appRequestSend,
                activity = activity,
                initializationStatus = initializationStatus
            )
        }
    }

    companion object {
        /**
         * Also exposes the method as a static member of SplashAdsInit to Java callers, not only on
         * the companion object.
         */
        @JvmStatic
        fun onInitializationComplete(
            applicationScope: CoroutineScope,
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
            activity: Activity,
            initializationStatus: InitializationStatus
        ) {
            // Launch coroutine
            applicationScope.launch(Dispatchers.Main) {
                // Dispatchers.Main is needed because SplashAdsCheck calls LiveData.observe, which
                // throws if called off the main thread, and it also works with the nav controller
                // from there.
                SplashAdsCheck(
                    context = context,
                    mainAdsVM = mainAdsVM,
                    coroutineScope = coroutineScope,
                    lifecycle = lifecycle,
                    navController = navController,
                    splashTime = splashTime,
                    checkIsPaused = checkIsPaused,
                    onBoardingLanguage = onBoardingLanguage,
                    onBoarding = onBoarding,
                    isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected = isVoiceKeyboardSelected,
                    appRequestSend = appRequestSend,
                    activity = activity
                ).invoke()
            }
        }
    }
}
