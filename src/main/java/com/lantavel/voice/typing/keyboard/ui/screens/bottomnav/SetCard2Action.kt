/*
 * Handles the second card's click by passing the shared active-card state and CARD2 to toggleCard.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.enums.SettingsActiveCard

internal fun SetCard2Action(activeCardState: MutableState<SettingsActiveCard>) {
    toggleCard(activeCardState, SettingsActiveCard.CARD2)
}
