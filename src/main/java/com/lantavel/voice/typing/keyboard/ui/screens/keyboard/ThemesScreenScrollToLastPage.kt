/*
 * Jumps the pager straight to its last tab, using pagerTabs.size minus one as the index.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToLastPage(
    pagerState: PagerState,
    pagerTabs: List<String>,
) {
    pagerState.scrollToPage(pagerTabs.size - 1)
}
