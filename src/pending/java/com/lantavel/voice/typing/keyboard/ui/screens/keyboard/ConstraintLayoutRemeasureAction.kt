package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

/**
 * Requests a remeasure of the ConstraintLayout:
 * - Toggles [remeasureRequesterState], which the measure policy reads.
 * - Marks the constraint set as dirty.
 */
internal class ConstraintLayoutRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2,
) : () -> Unit {
    override fun invoke() {
        // Flipping the value means it always differs, so every call invalidates measure. Setting
        // an equal value would not.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
