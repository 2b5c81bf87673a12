/*
 * Variation-three tab tap handler: it logs a page event and a variation event to both analytics
 * calls, then jumps the sub-pager to the tapped page if the voice keyboard is enabled and
 * selected, else sets the enable-dialog flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeTabClickVar3(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val subPagerState: PagerState,
) : Function1<Int, Unit> {
    override fun invoke(page: Int) {
        Analytics.logger.logEvent("home_tab${page}_clicked")
        Analytics.logger.trackEvent("home_tab${page}_clicked")
        Analytics.logger.logEvent("home_tab_var3")
        Analytics.logger.trackEvent("home_tab_var3")
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            // scrollToPage suspends, so it runs in a launched coroutine and jumps without
            // animation after invoke returns.
            coroutineScope.launch {
                subPagerState.scrollToPage(page)
            }
        } else {
            showEnableDialog.value = true
        }
    }
}
