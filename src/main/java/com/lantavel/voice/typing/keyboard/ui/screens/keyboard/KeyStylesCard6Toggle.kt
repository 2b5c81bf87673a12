/*
 * A zero-argument function object whose invoke passes the shared active-card state and CARD6 to
 * toggleCard.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class KeyStylesCard6Toggle(
    private val activeCardState: MutableState<ActiveCardKeyStyle>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = toggleCard(activeCardState, ActiveCardKeyStyle.CARD6)
}
