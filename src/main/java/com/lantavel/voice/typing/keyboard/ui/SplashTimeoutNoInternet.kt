/*
 * Waits 2 seconds, then cancels its coroutine scope and, unless a shared paused flag is set,
 * passes the current onboarding and keyboard flags to navigateToNext with the code 1. It first
 * writes the wait length into a shared float state, so readers of that state can match the delay.
 * The steps run in the same order as in SplashTimeoutLong; only the wait, the log text and the
 * code differ.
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

    internal class SplashTimeoutNoInternet(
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
            // 2000f matches the 2000 ms delay, so a reader sees a 2-second wait here, compared
            // with 11000 for SplashTimeoutLong.
            splashTimeDelegate.floatValue = 2000f
            delay(2000L)
            Log.d("splashCheck____", "no Internet or user  Finished")
            // Cancelling here stops the other coroutines in the scope before the decision to
            // navigate is made, and this happens whether or not the app is paused.
            coroutineScope.cancel()
            val checkIsPaused = checkIsPausedDelegate.value
            if (checkIsPaused) {
                return
            } else {
                // The flags are read from their State holders at this moment, so changes made
                // during the 2-second wait reach navigateToNext.
                navigateToNext(
                    context,
                    navController,
                    mainAdsVM,
                    onBoardingLanguageDelegate.value,
                    onBoardingDelegate.value,
                    isVoiceKeyboardEnabledDelegate.value,
                    isVoiceKeyboardSelectedDelegate.value,
                    1
                )
            }
        }
    }
