package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableState
import x0.o_2

/**
 * Requests a remeasure by toggling the requester state and flags the constraint set.
 */
class LandingScreenRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : Function0<Unit> {

    override fun invoke() {
        // Flipping instead of setting true changes the value on every call, so each request
        // registers.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }

}
