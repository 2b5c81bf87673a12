package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.TranslationCountryData
import dev.garroren.florisboard.app.AppPrefs

/**
 * Returns the column body holding a full-width, horizontally centred LazyColumn of the filtered
 * languages. All arguments are captured as given and passed straight down to each row.
 */
internal fun LanguageListContent(
    filteredList: List<TranslationCountryData>,
    selectedItem: String,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    configId: String,
    prefs: AppPrefs,
    navController: NavHostController
): @Composable ColumnScope.() -> Unit = {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = LanguageListItems(
            filteredList = filteredList,
            selectedItem = selectedItem,
            context = context,
            mainAdsVM = mainAdsVM,
            configId = configId,
            prefs = prefs,
            navController = navController
        )
    )
}
