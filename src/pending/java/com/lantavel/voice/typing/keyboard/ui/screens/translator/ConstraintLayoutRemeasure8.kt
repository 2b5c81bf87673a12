package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import x0.o_2

/**
 * Requests a new measurement and marks the constraint set.
 */
class ConstraintLayoutRemeasure8(
    private val remeasureRequesterState: MutableState<Boolean>,
        private val constraintSet: o_2,
): () -> Unit {
    override fun invoke() {
        // Toggling always changes the value, so the measure policy reading it runs again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
