package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

import x0.o_2

class KeyboardBackgrounds10ConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : () -> Unit {
    /**
     * Flipping rather than setting true makes every call change the state, so each call requests a
     * remeasure.
     */
    override fun invoke() {
        val mutableState = remeasureRequesterState
        mutableState.value = !mutableState.value
        constraintSet.Y = true
    }
}
