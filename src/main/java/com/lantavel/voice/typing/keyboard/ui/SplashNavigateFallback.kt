/*
 * Cancels a coroutine scope and then, unless a shared paused flag is set, passes the current
 * onboarding and keyboard flags to navigateToNext with the code 3. Because it implements () ->
 * Unit, an instance can be passed wherever a no-argument callback is expected. It acts at once,
 * with no delay.
 */
package com.lantavel.voice.typing.keyboard.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

    internal class SplashNavigateFallback(
        private val coroutineScope: CoroutineScope,
        private val context: Context,
        private val navController: NavHostController,
        private val mainAdsVM: MainAdsViewViewModel,
        private val checkIsPausedDelegate: MutableState<Boolean>,
        private val onBoardingLanguageDelegate: State<Boolean>,
        private val onBoardingDelegate: State<Boolean>,
        private val isVoiceKeyboardEnabledDelegate: State<Boolean>,
        private val isVoiceKeyboardSelectedDelegate: State<Boolean>,
    ) : () -> Unit {
        override fun invoke() {
            // The scope is cancelled before the pause check, so its coroutines stop even when this
            // call then returns without navigating.
            coroutineScope.cancel()
            val checkIsPausedValue = checkIsPausedDelegate.value
            if (checkIsPausedValue) {
                return
            } else {
                // The flags are read from their State holders here, at call time, so
                // navigateToNext gets their latest values and not the values they had at
                // construction.
                navigateToNext(
                    context,
                    navController,
                    mainAdsVM,
                    onBoardingLanguageDelegate.value,
                    onBoardingDelegate.value,
                    isVoiceKeyboardEnabledDelegate.value,
                    isVoiceKeyboardSelectedDelegate.value,
                    3
                )
            }
        }
    }
