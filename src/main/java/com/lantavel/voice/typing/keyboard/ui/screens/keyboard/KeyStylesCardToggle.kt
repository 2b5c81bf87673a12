/*
 * Wraps a toggleCard call for CARD10 in a no-argument function object, usable wherever a () ->
 * Unit is expected.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

internal class KeyStylesCardToggle(
    private val activeCard: MutableState<ActiveCardKeyStyle>
) : Function0<Unit> {
    override fun invoke() {
        toggleCard(activeCard, ActiveCardKeyStyle.CARD10)
    }
}
