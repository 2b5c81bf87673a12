/*
 * Handles a home tab click for variation 3. It records the click and the variation through both
 * logEvent and trackEvent. It then either scrolls the sub pager to the tapped page or sets the
 * flag that raises the enable dialog.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tab click for variation 3: same shape, distinct event names. */
internal class HomeTabClickVariant3(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val subPagerState: PagerState,
) : Function1<Int, Unit> {
    /**
     * The events fire before the gate, so blocked clicks are still counted. Index 0 gives
     * "home_tab0_clicked".
     */
    override fun invoke(pagerIndex: Int) {
        Analytics.logger.logEvent("home_tab${pagerIndex}_clicked")
        Analytics.logger.trackEvent("home_tab${pagerIndex}_clicked")
        Analytics.logger.logEvent("home_tab_var3")
        Analytics.logger.trackEvent("home_tab_var3")
        // Both flags must be true to scroll; if either is false, only the dialog flag is set.
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            // scrollToPage suspends, so it is launched in the supplied scope.
            coroutineScope.launch { subPagerState.scrollToPage(pagerIndex) }
        } else {
            showEnableDialog.value = true
        }
    }
}
