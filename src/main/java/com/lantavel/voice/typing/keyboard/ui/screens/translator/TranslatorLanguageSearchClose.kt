/*
 * Search close action that logs the click through both analytics calls, then sets the search text
 * state to an empty string.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import analytics.Analytics

internal class TranslatorLanguageSearchClose(private val toSearchLang: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("close-lang_srch_clicked")
        Analytics.logger.trackEvent("close-lang_srch_clicked")
        toSearchLang.value = ""
    }
}
