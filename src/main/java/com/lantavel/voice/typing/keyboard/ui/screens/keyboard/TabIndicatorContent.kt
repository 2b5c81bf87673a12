/*
 * Draws a 3 dp indicator under the tab at the pager's current page, as wide as that tab's content
 * and not the whole tab cell.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor

internal class TabIndicatorContent(private val pagerState: PagerState) {
    @Composable
    fun Content(tabPositions: List<TabPosition>) {
        TabRowDefaults.PrimaryIndicator(
            modifier = with(TabRowDefaults) {
                // tabPositions is indexed by currentPage, so it needs an entry for every page the
                // pager can reach, and the indicator moves whenever currentPage changes.
                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
            },
            width = tabPositions[pagerState.currentPage].contentWidth,
            height = 3.dp,
            color = PrimaryColor
        )
    }
}
