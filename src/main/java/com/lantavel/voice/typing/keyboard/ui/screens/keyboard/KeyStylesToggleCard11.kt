/*
 * No-argument callback that hands the shared active-card state and CARD11 to toggleCard.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

class KeyStylesToggleCard11(
    private val activeCard: MutableState<ActiveCardKeyStyle>
) : () -> Unit {

    override fun invoke() {
        toggleCard(activeCard, ActiveCardKeyStyle.CARD11)
    }
}
