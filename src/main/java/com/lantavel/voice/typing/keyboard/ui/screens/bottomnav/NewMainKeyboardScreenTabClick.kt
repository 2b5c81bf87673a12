/*
 * Tab click handler for a sub pager. It logs a per-tab event and a variant event, then scrolls the
 * pager to the clicked tab. If the voice keyboard is not both enabled and selected, it raises the
 * enable dialog instead.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NewMainKeyboardScreenTabClick(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabledDelegate: State<Boolean>,
    private val isVoiceKeyboardSelectedDelegate: State<Boolean>,
    private val showEnableDialogDelegate: MutableState<Boolean>,
    private val subPagerState: PagerState
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        // The tab index is concatenated into the event name, so a click on tab 2 logs
        // home_tab2_clicked.
        Analytics.logger.logEvent("home_tab" + i + "_clicked")
        Analytics.logger.trackEvent("home_tab" + i + "_clicked")
        Analytics.logger.logEvent("home_tab_var1")
        Analytics.logger.trackEvent("home_tab_var1")
        val isVoiceKeyboardEnabled = isVoiceKeyboardEnabledDelegate.value
        val isVoiceKeyboardSelected = isVoiceKeyboardSelectedDelegate.value
        // The tab does not change unless both flags are true, so a user without the keyboard set
        // up stays on the current page.
        if (isVoiceKeyboardEnabled && isVoiceKeyboardSelected) {
            // scrollToPage is a suspend function, so it runs in the supplied scope. The click
            // returns immediately, and the jump happens without animation.
            coroutineScope.launch {
                subPagerState.scrollToPage(i)
            }
        } else {
            showEnableDialogDelegate.value = true
        }
    }
}
