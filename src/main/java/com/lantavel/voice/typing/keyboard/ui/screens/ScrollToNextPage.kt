/*
 * Suspends while the pager animates from currentPage to the next page, using FastOutSlowIn easing
 * and the default tween duration; call it from a coroutine.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(
        pagerState.currentPage + 1,
        animationSpec = tween(easing = FastOutSlowInEasing)
    )
}
