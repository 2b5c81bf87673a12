/*
 * Advances a Compose pager one page every three seconds and wraps from the last page back to the
 * first. It runs until the calling coroutine is cancelled.
 */
package com.lantavel.voice.typing.keyboard.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun premiumScreenAutoSlide(pagerState: PagerState, premiumScreenPages: List<PremiumScreens>) {
    delay(3000)
    // Nothing in the loop ends it; it stops only when the cancellable delay or animation is
    // cancelled.
    while (true) {
        withContext(Dispatchers.Main) {
            // With three pages, pages 0 and 1 step forward and page 2 returns to 0. With an empty
            // list the bound is -1, so every pass scrolls to page 0.
            if (pagerState.currentPage < premiumScreenPages.size - 1) {
                pagerState.animateScrollToPage(
                    page = pagerState.currentPage + 1,
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioLowBouncy,
                        stiffness = Spring.StiffnessVeryLow
                    )
                )
            } else {
                pagerState.animateScrollToPage(
                    page = 0,
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioLowBouncy,
                        stiffness = Spring.StiffnessVeryLow
                    )
                )
            }
        }
        // The pause starts only after the suspending scroll animation has finished.
        delay(3000)
    }
}
