package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

import x0.o_2

class KeyboardEnableScreenInAppConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
): () -> Unit {
    override fun invoke() {
        // Flipping the value, rather than setting it to true, makes every call a real change that
        // readers observe.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
