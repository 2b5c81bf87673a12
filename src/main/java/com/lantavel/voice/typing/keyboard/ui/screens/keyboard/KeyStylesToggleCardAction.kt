package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

class KeyStylesToggleCardAction(private val  activeCard :  MutableState<ActiveCardKeyStyle> ) : () -> Unit {
    // region Card Toggle Logic
    override fun invoke( ) {
        // Applies toggleCard to the shared card state, with CARD1 as its argument.
        toggleCard(activeCard, ActiveCardKeyStyle.CARD1)
    }
}
// endregion
