package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

class InlinedConstraintReset(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
): () -> Unit {
    override fun invoke() {
            // Flipping the value on every call always changes it, so readers of it get
            // invalidated.
            remeasureRequesterState.value = remeasureRequesterState.value.not()
            constraintSet.Y = true
    }

}
