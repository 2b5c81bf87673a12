/*
 * Click handler for the first settings card. It passes the shared active-card state and CARD1 to
 * toggleCard, which works out the new value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.enums.SettingsActiveCard

internal class MainSettingsToggleCard(private val activeCard: MutableState<SettingsActiveCard>) : () -> Unit {

    override fun invoke() {
        toggleCard(activeCard, SettingsActiveCard.CARD1)
    }
}
