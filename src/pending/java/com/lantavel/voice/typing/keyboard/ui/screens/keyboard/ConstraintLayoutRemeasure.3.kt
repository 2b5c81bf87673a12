package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2,
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the value, rather than setting true, always changes it, so readers of this
        // state are invalidated on every call.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
