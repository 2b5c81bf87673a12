/*
 * Handles a tab click on the create-keyboard screen: logs analytics, then scrolls the pager to the
 * tab only when the voice keyboard is both enabled and selected, otherwise raises the enable
 * dialog.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.EventLogger
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MyCreateKeyboardScreenTabClick(
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val pagerState: PagerState
) : (Int) -> Unit {
    override fun invoke(index: Int) {

        // The index is part of the event name, so tab 2 logs create_view_tab2_clicked.
        EventLogger.logEvent("create_view_tab${index}_clicked")
        EventLogger.trackEvent("create_view_tab${index}_clicked")

        EventLogger.logEvent("create_view_tab_var2")
        EventLogger.trackEvent("create_view_tab_var2")
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            // scrollToPage suspends, so it runs in the given scope.
            coroutineScope.launch {
                pagerState.scrollToPage(index)
            }
        } else {
            showEnableDialog.value = true
        }
    }
}
