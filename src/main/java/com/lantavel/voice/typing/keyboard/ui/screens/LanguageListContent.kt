/*
 * Fills a lazy list with one language row per LanguageOption, each followed by a divider at 90%
 * width and 1.dp thick. The selection lives in the shared selectedLanguage state. A row counts as
 * selected when its option's locale equals that state, and a row's callback writes the given
 * locale back into it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.data.LanguageOption
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import java.util.Locale

// Helper: LazyColumn for languages
internal class LanguageListContent(
    private val allCountries: MutableState<List<LanguageOption>>,
    private val selectedLanguage: MutableState<Locale>,
) : Function1<LazyListScope, Unit> {
    public override operator fun invoke(thisLazyColumn: LazyListScope) {
        val all: List<LanguageOption> = allCountries.value
        // An empty list yields no rows and no dividers. Each row, including the last, is followed
        // by a divider.
        thisLazyColumn.items(all) { option ->
            OnBoardingLanguageItem(
                remember { { locale: Locale -> selectedLanguage.value = locale } },
                option,
                option.locale == selectedLanguage.value,
            )
            HorizontalDivider(Modifier.fillMaxWidth(0.9f), 1.dp, dividerColor)
        }
    }
}
