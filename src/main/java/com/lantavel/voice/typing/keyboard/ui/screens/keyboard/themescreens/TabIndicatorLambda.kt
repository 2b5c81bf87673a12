/*
 * Draws the underline under the selected theme tab, following the pager's current page.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.theme.primaryColor

class TabIndicatorLambda(
    private val subPagerState: PagerState
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // The width comes from contentWidth, so the line matches the label rather than the whole
        // tab cell. tabPositions must hold an entry for every page the pager can show, since
        // currentPage indexes it directly.
        TabRowDefaults.PrimaryIndicator(
            width = tabPositions[subPagerState.currentPage].contentWidth,
            height = 3.dp,
            modifier = with(TabRowDefaults) {
                Modifier.tabIndicatorOffset(tabPositions[subPagerState.currentPage])
            },
            color = primaryColor
        )
    }
}
