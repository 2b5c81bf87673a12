/*
 * Waits 2 seconds, then cancels its coroutine scope and, unless a shared paused flag is set,
 * passes the current onboarding and keyboard flags to navigateToNext with the code 5. It differs
 * from SplashTimeoutShowFalseOne only in its log text and this code. The wait length is written to
 * a shared float state before suspending, so observers can match it.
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

    internal class SplashTimeoutShowFalseTwo(
        private val coroutineScope: CoroutineScope,
        private val context: Context,
        private val navController: NavHostController,
        private val mainAdsVM: MainAdsViewViewModel,
        private val splashTimeDelegate: MutableFloatState,
        private val checkIsPausedDelegate: MutableState<Boolean>,
        private val onBoardingLanguageDelegate: State<Boolean>,
        private val onBoardingDelegate: State<Boolean>,
        private val isVoiceKeyboardEnabledDelegate: State<Boolean>,
        private val isVoiceKeyboardSelectedDelegate: State<Boolean>,
    ) {
        suspend fun run() {
            // The value is in milliseconds, like the delay below: 2000f stands for 2 seconds.
            splashTimeDelegate.floatValue = 2000f
            delay(2000L)
            Log.d("splashCheck____", "Splash show False2")
            // Cancellation does not interrupt the lines below, because none of them suspend.
            coroutineScope.cancel()
            val checkIsPaused = checkIsPausedDelegate.value
            if (checkIsPaused) {
                return
            } else {
                // Each flag is read from its State here, after the wait, so navigateToNext gets
                // the values current at that moment.
                navigateToNext(
                    context,
                    navController,
                    mainAdsVM,
                    onBoardingLanguageDelegate.value,
                    onBoardingDelegate.value,
                    isVoiceKeyboardEnabledDelegate.value,
                    isVoiceKeyboardSelectedDelegate.value,
                    5
                )
            }
        }
    }
