package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.data.LanguageOption
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import java.util.Locale

private class LanguageListContent(
    private val allCountries: MutableState<List<LanguageOption>>,
    private val selectedLanguage: MutableState<Locale>
) : (LazyListScope) -> Unit {
    /**
     * Reads the list at call time, so each emitted row reflects the current options and selection.
     */
    override fun invoke(scope: LazyListScope) {
        // A row counts as selected only when its locale equals the stored one; tapping stores that
        // locale.
        scope.items(allCountries.value) { option ->
            OnBoardingLanguageItem(
                { locale -> selectedLanguage.value = locale },
                option,
                option.locale == selectedLanguage.value
            )
            // Spans 90% of the row width, so it stops short of full width.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(0.9f),
                thickness = 1.dp,
                color = dividerColor
            )
        }
    }
}
