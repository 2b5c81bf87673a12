/*
 * Builds the row of theme tabs, one per title, with each tab's position tied to the pager page of
 * the same index. All tabs share the same scope and visibility flag, so any click hides the
 * content while the pager moves.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor
import kotlinx.coroutines.CoroutineScope

class TabsLambda(
    private val subPagerTabs: List<String>,
    private val subPagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val isVisible: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The list order defines the page order, and an empty list produces no tabs.
        subPagerTabs.forEachIndexed { index, title ->

            Tab(
                selected = subPagerState.currentPage == index,
                onClick = TabClickAction(coroutineScope, subPagerState, index, isVisible),
                text = { TabTitleLambda(subPagerState, index, title)() },
                selectedContentColor = primaryColor,
                unselectedContentColor = secondaryTextColor
            )
        }
    }
}
