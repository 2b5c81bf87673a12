/*
 * Jumps the pager without animation to its last tab, whose index is lastIndex.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.pager.PagerState

suspend fun scrollSubPagerToLast(
    state: PagerState,
    subPagerTabs: List<String>
) {
    state.scrollToPage(subPagerTabs.lastIndex)
}
