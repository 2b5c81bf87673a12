/*
 * Waits 11 seconds, then cancels its coroutine scope and, unless a shared paused flag is set,
 * passes the current onboarding and keyboard flags to navigateToNext with the code 2. Before
 * waiting, it writes the wait length into a shared float state, so anything reading that state
 * sees the delay about to run. run suspends, so it must be called from a coroutine.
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

    internal class SplashTimeoutLong(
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
            // This uses the same unit as the delay below: 11000 milliseconds, which is 11 seconds.
            splashTimeDelegate.floatValue = 11000f
            delay(11000L)
            Log.d("splashCheck____", "Splash show true 1")
            // Cancellation is cooperative and no suspension point follows, so the rest of run
            // still executes even if run was launched inside this scope.
            coroutineScope.cancel()
            val checkIsPaused = checkIsPausedDelegate.value
            // The paused flag is read only after the wait, so a pause that begins at any point
            // during the 11 seconds still stops navigation.
            if (checkIsPaused) {
                return
            } else {
                navigateToNext(
                    context,
                    navController,
                    mainAdsVM,
                    onBoardingLanguageDelegate.value,
                    onBoardingDelegate.value,
                    isVoiceKeyboardEnabledDelegate.value,
                    isVoiceKeyboardSelectedDelegate.value,
                    2
                )
            }
        }
    }
