/*
 * Waits two seconds, cancels the coroutine scope it was given, and then navigates with
 * navigateToNext unless the splash was paused in the meantime. The onboarding and keyboard flags
 * are read from their State objects only after the wait, so navigation uses their values at that
 * moment rather than at call time.
 */
package com.lantavel.voice.typing.keyboard.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

suspend fun splashDelayCancelNavigation(
    coroutineScope: CoroutineScope,
    context: Context,
    navController: NavHostController,
    mainAdsVM: MainAdsViewViewModel,
    checkIsPaused: MutableState<Boolean>,
    onBoardingLanguage: State<Boolean>,
    onBoarding: State<Boolean>,
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>
) {
    delay(2000L)
    // Cancelling comes before the pause check, so the given scope is stopped whether or not
    // navigation happens. cancel() throws if that scope's context holds no Job.
    coroutineScope.cancel()
    if (checkIsPaused.value) return
    navigateToNext(
        context = context, navController = navController,
        mainAdsVM = mainAdsVM, onBoardingLanguage = onBoardingLanguage.value,
        onBoarding = onBoarding.value,
        isVoiceKeyboardEnabled = isVoiceKeyboardEnabled.value,
        isVoiceKeyboardSelected = isVoiceKeyboardSelected.value,
        8
    )
}
