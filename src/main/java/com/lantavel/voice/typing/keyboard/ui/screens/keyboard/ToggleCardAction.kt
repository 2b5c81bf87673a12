/*
 * A no-argument callback that toggles the active key-style card with CARD9 through toggleCard.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

internal class ToggleCardAction(private val activeCard: MutableState<ActiveCardKeyStyle>) :
    () -> Unit {
    override fun invoke() {
        toggleCard(activeCard, ActiveCardKeyStyle.CARD9)
    }

}
