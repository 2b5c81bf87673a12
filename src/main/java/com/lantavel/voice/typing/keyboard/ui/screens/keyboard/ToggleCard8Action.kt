/*
 * When invoked, passes the shared active-card state and CARD8 to toggleCard.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

internal class ToggleCard8Action(
    private val activeCard: MutableState<ActiveCardKeyStyle>
) : () -> Unit {
    override fun invoke() {
        toggleCard(activeCard, ActiveCardKeyStyle.CARD8)
    }
}
