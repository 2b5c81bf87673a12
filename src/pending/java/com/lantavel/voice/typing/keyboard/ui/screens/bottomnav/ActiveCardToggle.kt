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
