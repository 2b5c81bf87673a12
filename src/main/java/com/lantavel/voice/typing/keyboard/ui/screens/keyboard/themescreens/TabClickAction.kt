/*
 * Handles a click on one theme tab by sending theme_tab_clicked through both logger calls, then
 * switching the pager to this tab's index.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabClickAction(
    private val coroutineScope: CoroutineScope,
    private val subPagerState: PagerState,
    private val index: Int,
    private val isVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val logger = Analytics.logger
        logger.logEvent("theme_tab_clicked")
        logger.trackEvent("theme_tab_clicked")
        // Launched in the caller's scope because scrollTabAndToggle suspends while invoke cannot.
        coroutineScope.launch {
            scrollTabAndToggle(subPagerState, index, isVisible)
        }
    }
}
