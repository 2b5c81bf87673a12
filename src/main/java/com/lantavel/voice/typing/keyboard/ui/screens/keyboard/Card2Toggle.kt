/*
 * Packages a no-argument callback that passes the shared active-card state and CARD2 to
 * toggleCard.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

class Card2Toggle constructor(
    private val activeCard: MutableState<ActiveCardKeyStyle>,
) : () -> Unit {
    override fun invoke() {
        toggleCard(activeCard, ActiveCardKeyStyle.CARD2)
    }
}
