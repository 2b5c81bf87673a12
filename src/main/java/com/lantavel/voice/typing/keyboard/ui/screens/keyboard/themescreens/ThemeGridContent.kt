/*
 * Fills a lazy grid with one cell per image background. It reads the list once per call and builds
 * one ItemContent over that snapshot. It then registers the cells with items(), leaving keys and
 * spans at null so the grid's defaults apply.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.ImageBackground
import dev.garroren.florisboard.app.AppPrefs

class ThemeGridContent(
    private val imageBackgrounds: MutableState<List<ImageBackground>>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val prefs: AppPrefs,
    private val premiumList: State<List<Long>>,
    private val selectedBg: MutableIntState,
    private val showPremium: MutableState<Boolean>,
    private val checkThemeId: MutableIntState,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(
        gridScope: LazyGridScope,
    ) {
        // The same list instance feeds count, content types and ItemContent, so every index the
        // grid passes is valid for all three.
        val items = imageBackgrounds.value
        val itemContent =
            ItemContent(
                items,
                mainAdsVM,
                prefs,
                premiumList,
                selectedBg,
                showPremium,
                checkThemeId,
            )
        gridScope.items(
            count = items.size,
            key = null,
            contentType = ItemContentTypeSelector(NullItemKey, items),
            span = null,
            itemContent = { index -> itemContent(this, index) },
        )
    }
}
