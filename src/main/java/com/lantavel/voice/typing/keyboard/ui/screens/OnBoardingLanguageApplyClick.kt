/*
 * The click handler for the onboarding language Apply button. It logs the click, then asks
 * InterstitialClassCompose to show the onboarding interstitial for the "onboarding_language"
 * placement. As the continuation it passes an OnBoardingLanguageApplyAction built from the same
 * ten values it holds. Like that action, it keeps its work in the getter of invoke, so each
 * invoke() repeats the whole sequence.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguagePreference
import dev.garroren.florisboard.app.AppPrefs
import analytics.Analytics
import java.util.Locale

internal class OnBoardingLanguageApplyClick(
  private val context: Context,
  private val mainAdsVM: MainAdsViewViewModel,
  private val languagePreference: LanguagePreference,
  private val configuration: Configuration,
  private val prefs: AppPrefs,
  private val navController: NavHostController,
  private val selectedLanguage: MutableState<Locale>,
  private val onBoarding: State<Boolean>,
  private val isVoiceKeyboardEnabled: State<Boolean>,
  private val isVoiceKeyboardSelected: State<Boolean>,
) : Function0<Unit> {
  val invoke: Unit
    get() {
      // The same event name goes to both logEvent and trackEvent, and both fire before any ad is
      // requested.
      Analytics.logger.logEvent("boarding_apply_click")
      Analytics.logger.trackEvent("boarding_apply_click")
      // The language is applied once the interstitial has been handled
      InterstitialClassCompose.showInterstitial(
        context as Activity,
        mainAdsVM.onboardingInterstitialAdItem(),
        "onboarding_language",
        OnBoardingLanguageApplyAction(languagePreference, configuration, context, prefs, mainAdsVM, navController, selectedLanguage, onBoarding, isVoiceKeyboardEnabled, isVoiceKeyboardSelected),
      )
    }

  override operator fun invoke() {
    return invoke
  }
}
