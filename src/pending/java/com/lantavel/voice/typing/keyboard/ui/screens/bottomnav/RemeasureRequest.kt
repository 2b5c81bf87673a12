package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import x0.o_2

class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : () -> Unit {
    override fun invoke() {
        // Flipping gives a different value on every call, so readers are always invalidated.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
