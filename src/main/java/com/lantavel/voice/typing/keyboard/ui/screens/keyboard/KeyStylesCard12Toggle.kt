/*
 * Returns a click lambda that passes activeCard and CARD12 to toggleCard.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

fun toggleCard12Action(activeCard: MutableState<ActiveCardKeyStyle>): () -> Unit {
    return {
        toggleCard(activeCard,ActiveCardKeyStyle.CARD12)
    }
}
