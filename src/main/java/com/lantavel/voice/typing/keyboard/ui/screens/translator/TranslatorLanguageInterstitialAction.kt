/*
 * Click handler for a language row. It records an event named after the language code, then asks
 * InterstitialClassCompose to show the translator-language interstitial. It passes along a
 * TranslatorLanguageSaved callback that stores the choice and pops back, and showInterstitial
 * decides whether and when that callback runs.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.TranslationCountryData
import dev.garroren.florisboard.app.AppPrefs

internal class TranslatorLanguageInterstitialAction(
    private val subType: TranslationCountryData,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val configId: String,
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        val logger = Analytics.logger
        // For langCode "fr" the event name is "trans_lang_itm_ fr", space included.
        logger.logEvent("trans_lang_itm_ ${subType.langCode}")
        logger.trackEvent("trans_lang_itm_ ${subType.langCode}")
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.translatorLanguageInterstitialAdItem(),
            "translator_language_screen",
            TranslatorLanguageSaved(
                configId = configId,
                prefs = prefs,
                subType = subType,
                navController = navController
            )
        )
    }
}
