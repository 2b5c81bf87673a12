/*
 * Builds the row composable for the language list. For each index it reads that language from the
 * list and draws it as a selection row with its icon and name, with a divider underneath. A row is
 * marked selected when its language code equals selectedItem. Its click runs an interstitial
 * action, which can later save the code and navigate back.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.TranslationCountryData
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import dev.garroren.florisboard.app.AppPrefs

internal fun LanguageItemContent(
    items: List<TranslationCountryData>,
    selectedItem: String,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    configId: String,
    prefs: AppPrefs,
    navController: NavHostController
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val subType = items[index]
    LanguageSelectionItem(
        subType.langIcon,
        subType.langName,
        selectedItem == subType.langCode,
        TranslatorLanguageInterstitialAction(
            subType = subType,
            context = context,
            mainAdsVM = mainAdsVM,
            configId = configId,
            prefs = prefs,
            navController = navController
        )
    )
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(0.95f),
        thickness = 2.dp,
        color = horizontalDividerColor
    )
}
