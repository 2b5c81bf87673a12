/*
 * Click handler for a locale row: it reports inapp_lang_item_clicked through both Analytics logger
 * calls, then stores the locale as the current selection.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.runtime.MutableState
import analytics.Analytics
import java.util.Locale

class LanguageSelectionLocaleClicked(
    val selectedLanguageState: MutableState<Locale?>
): Function1<Locale, Unit> {
    override fun invoke(locale: Locale) {
        Analytics.logger.logEvent("inapp_lang_item_clicked")
        Analytics.logger.trackEvent("inapp_lang_item_clicked")
        // Writing the MutableState recomposes every composable that reads the selection.
        selectedLanguageState.value = locale
    }
}
