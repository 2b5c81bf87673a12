package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import x0.o_2

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : () -> Unit {
    override fun invoke() {
        // Flipping instead of setting true changes the value on every call, so each request
        // invalidates measure.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
