package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

import x0.o_2

/**
 * Flips the Boolean rather than setting it to true, so every call counts as a change, even
 * repeated ones.
 */
class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : Function0<Unit> {

    override fun invoke() {
        // Toggling the state makes the measure policy run again
        val state = remeasureRequesterState
        state.value = !state.value
        constraintSet.Y = true
    }
}
