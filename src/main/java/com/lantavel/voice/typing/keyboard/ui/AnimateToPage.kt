/*
 * Suspends the caller until the pager finishes animating its scroll to the page index passed as
 * iteration.
 */
package com.lantavel.voice.typing.keyboard.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
public suspend fun animateToPage(
  pagerState: PagerState,
  iteration: Int
) {
  pagerState.animateScrollToPage(iteration)
}
