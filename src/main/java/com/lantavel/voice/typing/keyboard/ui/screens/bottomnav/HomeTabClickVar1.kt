/*
 * Handles a click on a home tab. It logs analytics for the clicked tab and for this click variant,
 * then switches the sub-pager only when the voice keyboard is both enabled and selected. Otherwise
 * it raises the enable-dialog flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeTabClickVar1(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabledState: State<Boolean>,
    private val isVoiceKeyboardSelectedState: State<Boolean>,
    private val showEnableDialogState: MutableState<Boolean>,
    private val subPagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(newPage: Int) {
        // Each name goes to both logEvent and trackEvent; clicking page 2 yields
        // home_tab2_clicked.
        Analytics.logger.logEvent("home_tab${newPage}_clicked")
        Analytics.logger.trackEvent("home_tab${newPage}_clicked")
        Analytics.logger.logEvent("home_tab_var1")
        Analytics.logger.trackEvent("home_tab_var1")
        if (isVoiceKeyboardEnabledState.value && isVoiceKeyboardSelectedState.value) {
            // scrollToPage suspends, so it runs in the given scope and jumps without animation.
            coroutineScope.launch {
                subPagerState.scrollToPage(newPage)
            }
        } else {
            // The requested page is dropped, not queued; a later click must repeat it.
            showEnableDialogState.value = true
        }
    }
}
