/*
 * Keeps the highlighted row in step with a shared locale state: a row click reports an analytics
 * event through both logger calls, then writes the clicked locale, and the rows reading that state
 * recompose.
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
internal class LanguageListCardColumn(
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
            // Rows are read by index, so they follow list order and a zero-size list renders no
            // rows.
            items(allCountries.size) { index ->
                val languageOption = allCountries[index]
                // Remembered without keys, so the same callback is reused whenever this item
                // recomposes.
                val onItemClick: (Locale) -> Unit = remember {
                    { newLocale: Locale ->
                        Analytics.logger.logEvent("inapp_lang_item_clicked")
                        Analytics.logger.trackEvent("inapp_lang_item_clicked")
                        // Assigning the state triggers recomposition of the rows that read it.
                        selectedLanguage.value = newLocale
                    }
                }
                // Locale equality compares the whole locale, so an option for en is not selected
                // while the state holds en-US.
                val isSelected =
                    languageOption.locale == selectedLanguage.value
                LocalItem(
                    onItemClick,
                    languageOption,
                    isSelected
                )
                // Spans 90% of the row width, centered by the list's alignment, and follows the
                // final row too.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(0.9f),
                    thickness = 1.dp,
                    color = dividerColor
                )
            }
        }
    }
}
