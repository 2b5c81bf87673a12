package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : Function0<Unit> {
    /**
     * Flipping the boolean always changes its value, so readers are invalidated even on repeated
     * calls.
     */
    override fun invoke() {
        val remeasureRequesterState2 = this.remeasureRequesterState
        remeasureRequesterState2.value = (remeasureRequesterState2.value.not())
        constraintSet.Y = true
    }
}
