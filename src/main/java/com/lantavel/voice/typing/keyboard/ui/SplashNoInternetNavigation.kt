/*
 * No-internet splash path. It sets splashTime to 2000, waits two seconds, logs, cancels the scope
 * it was given and then navigates unless the splash was paused. The onboarding and keyboard flags
 * are read only after the wait.
 */
package com.lantavel.voice.typing.keyboard.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

suspend fun splashNoInternetNavigation(
    coroutineScope: CoroutineScope,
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
    splashTime.floatValue = 2000.toFloat()
    delay(2000L)
    Log.d("splashCheck____", "no Internet or user  Finished")
    // Cancelling comes after the wait and the log but before the pause check, so the scope is
    // stopped whether navigation runs or is skipped. cancel() throws when the scope's context has
    // no Job.
    coroutineScope.cancel()
    if (checkIsPaused.value) return
    navigateToNext(
        context = context, navController = navController,
        mainAdsVM = mainAdsVM, onBoardingLanguage = onBoardingLanguage.value,
        onBoarding = onBoarding.value,
        isVoiceKeyboardEnabled = isVoiceKeyboardEnabled.value,
        isVoiceKeyboardSelected = isVoiceKeyboardSelected.value,
        9
    )
}
