/*
 * Jumps the pager to newPage without animation; call from a coroutine.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNewPage(pagerState: PagerState, newPage: Int) {
    pagerState.scrollToPage(newPage)
}
