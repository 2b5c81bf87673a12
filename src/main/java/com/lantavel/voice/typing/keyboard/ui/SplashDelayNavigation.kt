/*
 * Records a two-second splash wait in splashTime, suspends for that long and then navigates,
 * unless checkIsPaused became true during the wait. The onboarding and keyboard flags are read
 * after the wait. Unlike the other splash helpers shown, it cancels no scope.
 */
package com.lantavel.voice.typing.keyboard.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.delay

suspend fun splashDelayNavigation(
    context: Context,
    navController: NavHostController,
    mainAdsVM: MainAdsViewViewModel,
    splashTime: MutableFloatState,
    checkIsPaused: MutableState<Boolean>,
    onBoardingLanguage: State<Boolean>,
    onBoarding: State<Boolean>,
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>
) {
    Log.d("splashCheck____", "sdcard")
    // Written before the delay so anyone observing splashTime already sees 2000 while the matching
    // 2000L wait runs.
    splashTime.floatValue = 2000.toFloat()
    delay(2000L)
    if (checkIsPaused.value) return
    navigateToNext(
        context = context, navController = navController,
        mainAdsVM = mainAdsVM, onBoardingLanguage = onBoardingLanguage.value,
        onBoarding = onBoarding.value,
        isVoiceKeyboardEnabled = isVoiceKeyboardEnabled.value,
        isVoiceKeyboardSelected = isVoiceKeyboardSelected.value,
        7
    )
}
