/*
 * Passes the shared active-card state and CARD13 to toggleCard each time this callback object is
 * invoked.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

class KeyStylesCard13Action(private val activeCard: MutableState<ActiveCardKeyStyle>) :
    () -> Unit {
    override fun invoke(){
        toggleCard(activeCard, ActiveCardKeyStyle.CARD13)
    }
}
