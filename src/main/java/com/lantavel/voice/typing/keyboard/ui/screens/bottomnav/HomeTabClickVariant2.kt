package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tab click for variation 2: same shape as variant-1, distinct event names. */
internal class HomeTabClickVariant2(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val subPagerState: PagerState,
) : Function1<Int, Unit> {
    /**
     * Index 1 produces "home_tab1_clicked". The variation event is logged on every click, whether
     * or not the scroll happens.
     */
    override fun invoke(pagerIndex: Int) {
        Analytics.logger.logEvent("home_tab${pagerIndex}_clicked")
        Analytics.logger.trackEvent("home_tab${pagerIndex}_clicked")
        Analytics.logger.logEvent("home_tab_var2")
        Analytics.logger.trackEvent("home_tab_var2")
        // Scrolling requires both enabled and selected to hold true. Otherwise the enable dialog
        // is shown and the pager does not move.
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            // The jump is launched in the caller's scope, so it is dropped if that scope is
            // cancelled.
            coroutineScope.launch { subPagerState.scrollToPage(pagerIndex) }
        } else {
            showEnableDialog.value = true
        }
    }
}
