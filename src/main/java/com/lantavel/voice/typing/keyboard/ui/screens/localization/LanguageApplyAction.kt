/*
 * Applies the locale chosen on the in-app language screen when this object is called as a
 * no-argument function. It logs the click and hands an interstitial ad item to
 * InterstitialClassCompose.showInterstitial. The trailing lambda it passes carries the whole
 * switch: it saves the locale, sets the JVM default and the activity's resources configuration,
 * stores the language code and layout direction in prefs, and then leaves the screen. The locale
 * is read from selectedLanguage each time the lambda runs, so the value current at that moment is
 * the one applied.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs
import java.util.Locale

/**
 * Context must be an Activity, because each cast below throws ClassCastException otherwise.
 */
internal class LanguageApplyAction(
private val context: Context,
private val mainAdsVM: MainAdsViewViewModel,
private val languagePreference: LanguagePreference,
private val configuration: Configuration,
private val prefs: AppPrefs,
private val navController: NavHostController,
private val selectedLanguage: MutableState<Locale>
) : () -> Unit {
    override fun invoke() {
        val logger = Analytics.logger
        logger.logEvent("apply_lang_inapp_clicked")
        logger.trackEvent("apply_lang_inapp_clicked")
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.inAppLanguageInterstitialAdItem(),
            "in_app_language"
        ) { interstitialDismiss ->
            languagePreference.setLanguage(selectedLanguage.value)
            Locale.setDefault(selectedLanguage.value)
            // The shared configuration is changed in place and then pushed into the activity's
            // resources, so strings loaded afterwards use the new locale.
            configuration.setLocale(selectedLanguage.value)
            (context as Activity).resources.updateConfiguration(
                configuration, (context as Activity).resources.displayMetrics
            )
            // Only the bare language code is stored, so Locale("pt", "BR") is saved as "pt".
            prefs.devtools.localizedLanguage.set(selectedLanguage.value.language)
            // Arabic, Urdu and Persian codes select Rtl, and every other code selects Ltr; for
            // example, "fa" gives Rtl and "de" gives Ltr.
            if (selectedLanguage.value.language == "ar" || selectedLanguage.value.language == "ur" || selectedLanguage.value.language == "fa") {
                prefs.devtools.layoutDirection.set(LayoutDirection.Rtl)
            } else {
                prefs.devtools.layoutDirection.set(LayoutDirection.Ltr)
            }
            // When no entry sits beneath this screen, popping would empty the stack, so Home is
            // opened with the whole graph cleared instead.
            if (navController.previousBackStackEntry == null) {
                navController.navigate(NavScreens.Home.route) {
                    popUpTo(navController.graph.id) {
                        inclusive = true
                    }
                }
            } else {
                navController.popBackStack()
            }
        }
    }
}
