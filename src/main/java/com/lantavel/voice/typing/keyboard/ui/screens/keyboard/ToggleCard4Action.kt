/*
 * Click action object that passes the shared active-card state and CARD4 to toggleCard.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

/**
 * Toggle action for card 4.
 */
internal class ToggleCard4Action(
    private val activeCard: MutableState<ActiveCardKeyStyle>
) : () -> Unit {
    override fun invoke() {
        toggleCard(activeCard, ActiveCardKeyStyle.CARD4)
    }
}
