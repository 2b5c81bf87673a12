/*
 * Suspending action that scrolls the sub-pager straight to its last page, without animation, and
 * then calls onPagerMoved.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class `NewMainKeyboardScreenKt$NewMainKeyboardScreen$1$1`(
    private val subPagerState: PagerState,
    private val subPagerTabs: List<String>,
    private val onPagerMoved: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    // Jumps to the last tab, then reports the move.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The target is size - 1, so three tabs give page 2.
        subPagerState.scrollToPage(subPagerTabs.size - 1)
        // Runs only after the scroll has returned.
        onPagerMoved()
    }
}
