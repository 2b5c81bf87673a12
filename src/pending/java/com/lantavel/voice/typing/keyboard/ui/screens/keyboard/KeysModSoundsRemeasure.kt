package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

class KeysModSoundsRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : () -> Unit {
    /**
     * Flipping instead of setting true makes every call a real change, even repeated calls.
     */
    override fun invoke() {
        // Toggling the state makes the layout measure again
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
