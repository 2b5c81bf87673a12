/*
 * Applies the selected background once isRewardingDelegate is true: the selection becomes the
 * theme id, the selection is reset and the premium prompt is hidden.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class ThemePreviewScreen7Action1(
    private val isRewardingDelegate: MutableState<Boolean>,
    private val selectedBgDelegate: MutableIntState,
    private val checkThemeIdDelegate: MutableIntState,
    private val showPremiumDelegate: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        // While the flag is false, each call does nothing at all.
        if (isRewardingDelegate.value) {
            // This copy must come before the reset below, or the theme id would receive 11111
            // instead of the chosen background.
            checkThemeIdDelegate.intValue = selectedBgDelegate.intValue
            // 11111 clears the selected background
            selectedBgDelegate.intValue = 11111
            showPremiumDelegate.value = false
        }
    }
}
