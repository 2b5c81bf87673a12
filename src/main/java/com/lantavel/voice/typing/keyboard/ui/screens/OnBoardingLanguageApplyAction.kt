/*
 * Applies the language chosen during onboarding and then leaves the language screen. All of the
 * work is in the getter of invoke, so every call of the function reruns it. It stores the locale,
 * makes it the JVM default and the Activity's resource configuration, and records the language
 * code and layout direction in preferences. It then marks language onboarding as done, picks the
 * next route from the screen states and two view model flags, and navigates there.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguagePreference
import dev.garroren.florisboard.app.AppPrefs
import java.util.Locale

internal class OnBoardingLanguageApplyAction(
  private val languagePreference: LanguagePreference,
  private val configuration: Configuration,
  private val context: Context,
  private val prefs: AppPrefs,
  private val mainAdsVM: MainAdsViewViewModel,
  private val navController: NavHostController,
  private val selectedLanguage: MutableState<Locale>,
  private val onBoarding: State<Boolean>,
  private val isVoiceKeyboardEnabled: State<Boolean>,
  private val isVoiceKeyboardSelected: State<Boolean>,
) : Function1<Boolean, Unit> {
  val invoke: Unit
    get() {
        // The locale is saved before it is applied, so the stored preference and the live
        // configuration hold the same value.
        languagePreference.setLanguage(selectedLanguage.value)
        Locale.setDefault(selectedLanguage.value)
        configuration.setLocale(selectedLanguage.value)
        // The Activity's resources are updated in place, so later lookups through them use the new
        // locale; context must be an Activity or the cast throws.
        val resources = (context as Activity).getResources()
        val resources2 = (context as Activity).getResources()
        resources.updateConfiguration(configuration, resources2.getDisplayMetrics())
        prefs.devtools.localizedLanguage.set(selectedLanguage.value.language)
        // Arabic, Urdu and Persian are laid out right to left
        prefs.devtools.layoutDirection.set(
          if (listOf("ar", "ur", "fa").contains(selectedLanguage.value.language))
            LayoutDirection.Rtl
          else
            LayoutDirection.Ltr
        )
        // This flag is set before navigating, so it is already true when the next screen opens.
        prefs.advanced.onboardingCompletedLanguage.set(true)
        // Next screen: onboarding instructions, then home, else the keyboard enable screen
        val route =
          (if (!onBoarding.value && mainAdsVM.showOnBoardingInstructionScreen()) {
              // && binds tighter than ||. Example: if onBoarding is false and the instruction flag
              // is true, the route is OnBoarding. Otherwise the route is Home when the keyboard is
              // both enabled and selected, or when showEnableScreenWithBoarding() is false.
              NavScreens.OnBoarding
            } else if (isVoiceKeyboardEnabled.value &&
              isVoiceKeyboardSelected.value || !mainAdsVM.showEnableScreenWithBoarding()) {
              NavScreens.Home
            } else {
              NavScreens.KeyboardEnableScreen
            })
            .route
        Log.d("checkRouteee_____", "route: $route")
        // Navigation comes only after every locale and preference update above.
        navController.navigate(route, PopBackStackNavOptions(navController))
    }

  override operator fun invoke(p1: Boolean) {
    return invoke
  }
}
