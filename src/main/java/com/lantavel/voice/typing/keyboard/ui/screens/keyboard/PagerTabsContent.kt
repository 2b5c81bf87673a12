/*
 * Emits one Tab per title and marks as selected the one whose list index equals the pager's
 * current page. Each tab gets its own TabClickAction and TabTitleContent, which share this pager
 * state, coroutine scope and visibility flag, so clicks, selection and title styling all follow
 * the same pager.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor as SecondaryTextColor

internal class PagerTabsContent(
    private val pagerTabs: List<String>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val isVisible: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // The list position is used directly as the page index, so title i always belongs to page
        // i.
        pagerTabs.forEachIndexed { index, title ->
            val isSelected = pagerState.currentPage == index

            val selectedContentColor = PrimaryColor
            val unselectedContentColor = SecondaryTextColor

            Tab(
                selected = isSelected,
                onClick = TabClickAction(coroutineScope, pagerState, index, isVisible),
                text = { TabTitleContent(pagerState, index, title).Content() },
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor
            )
        }
    }
}
