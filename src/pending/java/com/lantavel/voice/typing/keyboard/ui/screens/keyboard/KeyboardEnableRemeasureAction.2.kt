package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

class KeyboardEnableRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : () -> Unit {
    override fun invoke() {
        // Toggling always changes the value, so every call invalidates the measure that reads this
        // state.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
