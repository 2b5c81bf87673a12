/*
 * Clears the language search after recording the close event with both logger calls.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import androidx.compose.runtime.MutableState

internal class ClearSearchAction(
    private val toSearchLang: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        val logger = Analytics.logger
        logger.logEvent("close-lang_srch_clicked")
        logger.trackEvent("close-lang_srch_clicked")
        // Empty text makes SearchClearButton stop rendering.
        toSearchLang.value = ""
    }
}
