/*
 * Click callback that passes the shared active-card state and CARD7 to toggleCard to open or close
 * the sticky-key font card.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

private class StickyKeysFontCardToggle(
    private val activeCard: MutableState<ActiveCardKeyStyle>,
) : () -> Unit {
    override fun invoke() {
        toggleCard(activeCard, ActiveCardKeyStyle.CARD7)
    }
}
