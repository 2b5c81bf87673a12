/*
 * Handles a tab click by logging and tracking two analytics events. It then scrolls the pager to
 * the tab only when the voice keyboard is both enabled and selected. Otherwise it sets
 * showEnableDialog to true.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabSelectionHandler(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(tab: Int) {
        val analytics = Analytics.logger
        // For tab 2 the name becomes create_view_tab2_clicked. The second event name below is the
        // same for every tab.
        analytics.logEvent("create_view_tab${tab}_clicked")
        analytics.trackEvent("create_view_tab${tab}_clicked")
        analytics.logEvent("create_view_tab_var1")
        analytics.trackEvent("create_view_tab_var1")
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            // scrollToPage suspends, so it runs in a coroutine on the given scope and invoke
            // returns at once.
            coroutineScope.launch {
                pagerState.scrollToPage(tab)
            }
        } else {
            showEnableDialog.value = true
        }
    }
}
