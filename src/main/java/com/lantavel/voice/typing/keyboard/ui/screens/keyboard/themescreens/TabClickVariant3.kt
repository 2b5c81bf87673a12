/*
 * Handles a tab tap in the create view the same way as variant 2, but tags the analytics events as
 * variant 3 before gating the page switch on voice keyboard state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabClickVariant3(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabledState: State<Boolean>,
    private val isVoiceKeyboardSelectedState: State<Boolean>,
    private val showEnableDialogState: MutableState<Boolean>,
    private val pagerState: PagerState
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        Analytics.logger.logEvent("create_view_tab${index}_clicked")
        Analytics.logger.trackEvent("create_view_tab${index}_clicked")
        Analytics.logger.logEvent("create_view_tab_var3")
        Analytics.logger.trackEvent("create_view_tab_var3")
        // Both enabled and selected are required; tapping tab 2 while the keyboard is disabled
        // raises the dialog flag and leaves the page unchanged.
        if (isVoiceKeyboardEnabledState.value && isVoiceKeyboardSelectedState.value) {
            coroutineScope.launch {
                // Runs in the supplied scope because scrollToPage suspends; it jumps straight to
                // the page without animation.
                pagerState.scrollToPage(index)
            }
        } else {
            showEnableDialogState.value = true
        }
    }
}
