/*
 * Handles taps on the home tab row for variation two by logging events and, only when the voice
 * keyboard is enabled and selected, scrolling the sub-pager to the tapped page; otherwise it
 * raises the enable-dialog flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeTabClickVar2(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val subPagerState: PagerState,
) : Function1<Int, Unit> {
    override fun invoke(page: Int) {
        // Events are logged before the check, so blocked taps are counted too; page 0 logs
        // home_tab0_clicked.
        Analytics.logger.logEvent("home_tab${page}_clicked")
        Analytics.logger.trackEvent("home_tab${page}_clicked")
        Analytics.logger.logEvent("home_tab_var2")
        Analytics.logger.trackEvent("home_tab_var2")
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            coroutineScope.launch {
                subPagerState.scrollToPage(page)
            }
        } else {
            showEnableDialog.value = true
        }
    }
}
