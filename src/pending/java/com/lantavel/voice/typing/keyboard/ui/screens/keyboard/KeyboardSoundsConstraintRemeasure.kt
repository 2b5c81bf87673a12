package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

import x0.o_2

/** Callback for remeasuring constraint layout */
class KeyboardSoundsConstraintRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : Function0<Unit> {
    /**
     * The value is negated rather than set to true, so every call is a real change that observers
     * see.
     */
    private fun onRemeasure() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }

    override fun invoke() {
        onRemeasure()
    }
}
