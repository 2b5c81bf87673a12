/*
 * Renders the language picker as a lazily built column. Each entry of filteredList becomes a
 * selection row followed by a divider. The row whose langCode equals selectedItem is marked as
 * selected. Each row's tap handler is a TranslatorLanguageInterstitialAction built from that entry
 * and the context, ads view model, configId, prefs and navController held by this class.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.TranslationCountryData
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import dev.garroren.florisboard.app.AppPrefs

class LanguageListContent(
    private val filteredList: List<TranslationCountryData>,
    private val selectedItem: String,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val configId: String,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
) {
    /**
     * The scope parameter is not used in the body, so the list fills the width whatever column it
     * sits in.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rows are addressed by position with no keys, so an empty filteredList renders
            // nothing. If several entries share a langCode equal to selectedItem, every one of
            // them is highlighted.
            items(filteredList.size) { index ->
                val data = filteredList[index]
                // The tap logs, shows the interstitial and, in its callback, saves the code under
                // configId and pops back (TranslatorLanguageInterstitialAction, TranslatorLanguageSaved).
                LanguageSelectionItem(
                    icon = data.langIcon,
                    label = data.langName,
                    isSelected = selectedItem == data.langCode,
                    onClick = TranslatorLanguageInterstitialAction(data, context, mainAdsVM, configId, prefs, navController)
                )
                // A divider follows every row, including the last one. It spans 95% of the width
                // and is centred by the column's alignment.
                HorizontalDivider(
                    thickness = 2.dp,
                    color = horizontalDividerColor,
                    modifier = Modifier.fillMaxWidth(0.95f)
                )
            }
        }
    }
}
