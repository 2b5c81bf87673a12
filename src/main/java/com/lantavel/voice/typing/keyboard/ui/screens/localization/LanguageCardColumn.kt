/*
 * Renders a lazy, centered list of language rows, highlighting the option whose locale matches the
 * shared selection state. A row click logs an analytics event and stores the clicked locale in
 * that state, which recomposes the rows so the highlight moves.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import analytics.Analytics
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.data.LanguageOption
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import java.util.Locale

// Card content listing the languages, each followed by a divider.
internal class LanguageCardColumn(
    private val allCountries: List<LanguageOption>,
    private val selectedLanguage: MutableState<Locale>,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ): Unit {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One entry per option, in list order; an empty list shows nothing.
            items(allCountries.size) { index ->
                val language = allCountries[index]
                // remember keeps one callback instance per item across recompositions, so
                // LocalItem gets a stable reference.
                val onItemClicked: (Locale) -> Unit = remember {
                    { locale: Locale ->
                        Analytics.logger.logEvent("inapp_lang_item_clicked")
                        Analytics.logger.trackEvent("inapp_lang_item_clicked")
                        selectedLanguage.value = locale
                    }
                }
                // Selected when the option's locale equals the state value; options sharing a
                // locale would all show as selected.
                LocalItem(
                    onItemClicked,
                    language,
                    language.locale == selectedLanguage.value
                )
                // Drawn after every row, the last included, at 90% width and centered by the
                // column's alignment.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(0.9f),
                    thickness = 1.dp,
                    color = dividerColor
                )
            }
        }
    }
}
