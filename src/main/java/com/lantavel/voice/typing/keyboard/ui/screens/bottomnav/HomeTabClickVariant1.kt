package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tab click for variation 1: logs tab event + variation name, then
 *  if both voice-settings hold `true`, scrolls to page; else raises the dialog. */
internal class HomeTabClickVariant1(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val subPagerState: PagerState,
) : Function1<Int, Unit> {
    /**
     * The tab events are logged before the voice-setting check, so a click is counted even when it
     * is blocked. For example, index 2 logs "home_tab2_clicked".
     */
    override fun invoke(pagerIndex: Int) {
        Analytics.logger.logEvent("home_tab${pagerIndex}_clicked")
        Analytics.logger.trackEvent("home_tab${pagerIndex}_clicked")
        Analytics.logger.logEvent("home_tab_var1")
        Analytics.logger.trackEvent("home_tab_var1")
        // Both flags must hold true. If either is false, the page stays put and only the dialog is
        // raised.
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            // scrollToPage suspends, so it needs a coroutine. It jumps to the page without
            // animating.
            coroutineScope.launch { subPagerState.scrollToPage(pagerIndex) }
        } else {
            showEnableDialog.value = true
        }
    }
}
