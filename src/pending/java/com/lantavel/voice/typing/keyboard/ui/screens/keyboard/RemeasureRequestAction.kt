package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

/**
 * Each call flips the flag rather than setting it true, so every request changes the state.
 */
class RemeasureRequestAction(private val remeasureRequesterState: MutableState<Boolean>, private val constraintSet: o_2) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
