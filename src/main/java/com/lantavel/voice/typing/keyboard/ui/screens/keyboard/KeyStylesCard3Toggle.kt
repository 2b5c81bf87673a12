/*
 * Holds a no-argument callback that hands the shared activeCard state and CARD3 to toggleCard when
 * it is called.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

internal class KeyStylesCard3Toggle(
    private val activeCard: MutableState<ActiveCardKeyStyle>
) : () -> Unit {
    override fun invoke() {
        toggleCard(
            activeCard = activeCard,
            target = ActiveCardKeyStyle.CARD3
        )
    }
}
