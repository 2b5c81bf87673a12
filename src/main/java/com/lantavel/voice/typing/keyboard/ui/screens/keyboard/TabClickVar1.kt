/*
 * Handles a tab click on the keyboard-creation screen as an (Int) -> Unit callback. It first
 * reports the click under a per-tab name and a var1 name. It then either moves the pager to that
 * tab or sets the shared dialog flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabClickVar1(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabledDelegate: State<Boolean>,
    private val isVoiceKeyboardSelectedDelegate: State<Boolean>,
    private val showEnableDialogDelegate: MutableState<Boolean>,
    private val pagerState: PagerState
) : (Int) -> Unit {

    override fun invoke(tab: Int) {
        val logger = Analytics.logger
        logger.logEvent("create_view_tab${tab}_clicked")
        logger.trackEvent("create_view_tab${tab}_clicked")
        logger.logEvent("create_view_tab_var1")
        logger.trackEvent("create_view_tab_var1")

        // Both flags must be true to move the pager. If either is false, the page stays put and
        // only the dialog flag is set.
        if (isVoiceKeyboardEnabledDelegate.value && isVoiceKeyboardSelectedDelegate.value) {
            // scrollToPage suspends, so it runs in a launched coroutine, and invoke returns before
            // the scroll finishes.
            coroutineScope.launch {
               pagerState.scrollToPage(tab)
            }
        } else {
            showEnableDialogDelegate.value = true
        }
    }
}
