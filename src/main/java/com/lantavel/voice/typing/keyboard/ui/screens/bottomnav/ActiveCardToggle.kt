package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.enums.SettingsActiveCard

internal class ActiveCardToggle(
    private val activeCard: MutableState<SettingsActiveCard>
) : () -> Unit {

    override fun invoke() {
        // Hands off to toggleCard with CARD1 as the card this action targets.
        toggleCard(activeCard, SettingsActiveCard.CARD1)
    }
}

/** Opens the given card, or collapses it when it is already open; at most one card is open. */
internal fun toggleCard(activeCard: MutableState<SettingsActiveCard>, card: SettingsActiveCard) {
    activeCard.value = if (activeCard.value == card) SettingsActiveCard.NONE else card
}
