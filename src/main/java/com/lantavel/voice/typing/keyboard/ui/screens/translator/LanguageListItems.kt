/*
 * Fills a lazy list content scope with one row per filtered language. Invoking it registers
 * filteredList.size rows. LazyItemContentType supplies each row's type and LanguageItemContent
 * draws it, and both read the same filteredList, so every index lines up.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.TranslationCountryData
import dev.garroren.florisboard.app.AppPrefs

internal class LanguageListItems(
    private val filteredList: List<TranslationCountryData>,
    private val selectedItem: String,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val configId: String,
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The count and both lambdas must use one list; mixing lists could index past the end.
        scope.items(
            count = filteredList.size,
            key = null,
            contentType = LazyItemContentType(
                contentType = DefaultContentType,
                items = filteredList
            ),
            itemContent = LanguageItemContent(
                items = filteredList,
                selectedItem = selectedItem,
                context = context,
                mainAdsVM = mainAdsVM,
                configId = configId,
                prefs = prefs,
                navController = navController
            )
        )
    }
}
