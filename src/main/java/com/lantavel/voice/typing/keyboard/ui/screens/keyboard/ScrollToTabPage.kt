package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Hides the tab content, waits 300 ms, jumps the pager to the tab's page and shows the content again.
 * @param pagerState the pager to move
 * @param index the index of the tab
 * @param isVisible whether the tab content is shown
 */
internal suspend fun scrollToTabPage(
    pagerState: PagerState,
    index: Int,
    isVisible: MutableState<Boolean>
) {
    isVisible.value = false
    // The content stays hidden for 300 ms before the instant jump. If the coroutine is cancelled
    // here, isVisible stays false.
    delay(300)
    pagerState.scrollToPage(index)
    isVisible.value = true
}
