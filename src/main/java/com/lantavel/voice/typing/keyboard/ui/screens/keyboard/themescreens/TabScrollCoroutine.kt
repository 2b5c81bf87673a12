package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Hides the content while the pager jumps to the selected tab, then shows it again
suspend fun scrollTabAndToggle(subPagerState: PagerState, index: Int, isVisible: MutableState<Boolean>) {
    isVisible.value = false
    // Content stays hidden for 300 ms before the jump, so the switch is not seen.
    delay(300)
    // Jumps straight to the page with no scroll animation.
    subPagerState.scrollToPage(index)
    isVisible.value = true
}
