package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import x0.o_2

class MainKeyboardScreenConstraintLayout3(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: o_2
) : () -> Unit {
    override fun invoke() {
        // Toggling rather than setting true makes every call a state change, so readers remeasure.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
