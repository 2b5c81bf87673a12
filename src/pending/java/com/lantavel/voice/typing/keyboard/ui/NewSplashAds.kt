/*
 * Starts the Google Mobile Ads SDK and, once its initialization callback fires, launches the
 * splash's initialNavigation on the main thread. initializeAds is the entry point. It passes every
 * argument unchanged to onAdsInitialized, which also receives the SDK's InitializationStatus and
 * moves the work into applicationScope. Navigation therefore waits for the SDK's callback, and if
 * that callback never arrives, initialNavigation is not started from here.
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
 * Bridge for the MobileAds.initialize callback. It runs on whatever thread the SDK uses for that
 * callback and returns at once after launching the navigation coroutine.
 */
private fun onAdsInitialized(
    applicationScope: CoroutineScope,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    coroutineScope: CoroutineScope,
    lifecycle: LifecycleOwner,
    navController: NavHostController,
    splashTime: MutableFloatState,
    checkIsPaused: MutableState<Boolean>,
    onBoardingLanguage: State<Boolean?>,
    onBoarding: State<Boolean>,
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>,
    appRequestSend: MutableState<Boolean>,
    activity: Activity,
    initializationStatus: InitializationStatus
) {
    // Dispatchers.Main puts initialNavigation on the main thread, where NavHostController calls
    // and Compose state writes belong. The job is owned by applicationScope, and coroutineScope is
    // only passed on.
    applicationScope.launch(Dispatchers.Main) {
        initialNavigation(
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
        )
    }
}

/**
 * Public entry point that starts SDK initialization and returns immediately. Navigation follows
 * later from the callback, so callers must not assume it has run when this returns.
 */
fun initializeAds(
    applicationScope: CoroutineScope,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    coroutineScope: CoroutineScope,
    lifecycle: LifecycleOwner,
    navController: NavHostController,
    splashTime: MutableFloatState,
    checkIsPaused: MutableState<Boolean>,
    onBoardingLanguage: State<Boolean?>,
    onBoarding: State<Boolean>,
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>,
    appRequestSend: MutableState<Boolean>,
    activity: Activity
) {
    MobileAds.initialize(context) { initializationStatus ->
        onAdsInitialized(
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
