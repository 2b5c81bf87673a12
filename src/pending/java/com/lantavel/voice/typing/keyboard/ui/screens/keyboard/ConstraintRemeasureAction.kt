package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

/**
 * Flipping the value instead of setting it to true makes every call a change, so repeated requests
 * all remeasure.
 */
internal class ConstraintRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2,
) : Function0<Unit> {
    override fun invoke() {
        // Toggling the state read during measuring triggers a new measurement pass
        val prevMeasureRequesterValue = remeasureRequesterState.value
        remeasureRequesterState.value = !prevMeasureRequesterValue

        constraintSet.Y = true
    }
}
