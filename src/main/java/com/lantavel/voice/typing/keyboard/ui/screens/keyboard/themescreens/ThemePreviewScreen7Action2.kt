/*
 * Handles a Boolean callback: on true it records the selected background id in premiumViewModel
 * and raises isRewardingDelegate, the flag ThemePreviewScreen7Action1 checks before applying the
 * background.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel

internal class ThemePreviewScreen7Action2(
    private val premiumViewModel: PremiumViewModel,
    private val selectedBgDelegate: MutableIntState,
    private val isRewardingDelegate: MutableState<Boolean>,
) : Function1<Boolean, Unit> {

    override fun invoke(
        z: Boolean
    ) {
        // False leaves both the view model and the flag untouched.
        if (z) {
            // The Int id is widened to Long before being stored.
            premiumViewModel.addItem(selectedBgDelegate.intValue.toLong())
            // Set after addItem, so the flag is raised only once the id has been recorded.
            isRewardingDelegate.value = true
        }
    }
}
