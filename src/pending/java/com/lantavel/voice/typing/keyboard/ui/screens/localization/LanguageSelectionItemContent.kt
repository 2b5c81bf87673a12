/*
 * Acts as a lazy-list item lambda taking the item scope and a row index, which it uses to pick the
 * language option. That option goes to LocalItem together with a click handler that updates the
 * shared selected-language state and a selected flag derived from that same state, so rows compare
 * against one shared selection.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.data.LanguageOption
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import java.util.Locale

/**
 * Draws one language row and its divider for the given index of items.
 */
class LanguageSelectionItemContent(
    val items: List<LanguageOption>,
    val selectedLanguageState: MutableState<Locale?>
) : @Composable ((LazyItemScope, Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]
        LocalItem(
            onLocaleClick = remember {
                LanguageSelectionLocaleClicked(
                    selectedLanguageState = selectedLanguageState
                )
            },
            languageOption = item,
            isSelected = item.locale == selectedLanguage(
                state = selectedLanguageState
            )
        )
        // The divider spans 90% of the row width, for example 324dp of a 360dp row.
        HorizontalDivider(
            modifier = Modifier.Companion.fillMaxWidth(fraction = 0.9f),
            thickness = 1.dp,
            color = dividerColor
        )
    }
}
