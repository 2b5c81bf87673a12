/*
 * Waits out a fixed splash period and then moves to the next screen. The single suspend entry
 * point logs, sets the shared splash time to 2000, suspends for two seconds, cancels the scope it
 * was given, and navigates unless the screen is flagged as paused.
 */
package com.lantavel.voice.typing.keyboard.ui

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * States are held rather than their values, so the paused flag and the four screen flags are read
 * after the delay, not when the object is built.
 */
internal class NavigateAfterSplashDelay(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val navController: NavHostController,
    private val mainAdsVM: MainAdsViewViewModel,
    private val splashTime: MutableFloatState,
    private val checkIsPaused: MutableState<Boolean>,
    private val onBoardingLanguage: State<Boolean>,
    private val onBoarding: State<Boolean>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>
) {

    suspend fun invoke(): Any? {
        return invokeSuspend()
    }

    private suspend fun invokeSuspend(): Any? {
        // STEP 1 — LOG
        Timber.tag("no_inter_or_user_subscribe")
        // Timber.tag applies only to the next log call, so this message goes out under the tag set
        // just above.
        Timber.i("Splash Interstitial False")

        // STEP 2 — SET TIME
        splashTime.floatValue = 2000f

        // STEP 3 — WAIT 2 SECONDS
        delay(2000)

        // STEP 4 — CANCEL SCOPE
        coroutineScope.cancel()

        // STEP 5 — CHECK PAUSED
        if (checkIsPaused.value) return Unit

        // STEP 6 — NAVIGATE
        navigateToNext(
            context,
            navController,
            mainAdsVM,
            onBoardingLanguage.value,
            onBoarding.value,
            isVoiceKeyboardEnabled.value,
            isVoiceKeyboardSelected.value,
            14
        )

        return Unit
    }
}
