/*
 * Acts as a tab's click handler in the form of a function object: it logs the click through both
 * analytics calls, then launches scrollToTabPage in the given scope.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabClickAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
    private val isVisible: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        Analytics.logger.logEvent("theme_tab_clicked")
        Analytics.logger.trackEvent("theme_tab_clicked")
        // Launching keeps the click callback non-suspending; invoke returns before the 300 ms
        // hide-and-jump sequence finishes.
        coroutineScope.launch {
            scrollToTabPage(pagerState, index, isVisible)
        }
    }
}
