/*
 * Handles a tab click the same way as TabClickVar1 and differs only in reporting var3 as its
 * variant event name. It moves the pager only when the keyboard is both enabled and selected, and
 * otherwise raises the dialog flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabClickVar3(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabledDelegate: State<Boolean>,
    private val isVoiceKeyboardSelectedDelegate: State<Boolean>,
    private val showEnableDialogDelegate: MutableState<Boolean>,
    private val pagerState: PagerState
) : (Int) -> Unit {
    override fun invoke(tab: Int) {
        val logger = Analytics.logger
        // For tab 2 the name is create_view_tab2_clicked, and each name is sent through both
        // logEvent and trackEvent.
        logger.logEvent("create_view_tab${tab}_clicked")
        logger.trackEvent("create_view_tab${tab}_clicked")
        logger.logEvent("create_view_tab_var3")
        logger.trackEvent("create_view_tab_var3")

        if (isVoiceKeyboardEnabledDelegate.value && isVoiceKeyboardSelectedDelegate.value) {
            // The scroll suspends inside this coroutine, so the click handler does not wait for
            // it.
            coroutineScope.launch { pagerState.scrollToPage(tab) }
        } else {
            showEnableDialogDelegate.value = true
        }
    }
}
