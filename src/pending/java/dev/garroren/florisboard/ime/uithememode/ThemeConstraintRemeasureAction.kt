package dev.garroren.florisboard.ime.uithememode

import androidx.compose.runtime.MutableState
import x0.o_2

class ThemeConstraintRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2,
) : () -> Unit {
    override fun invoke() {
        // Flipping always stores a different value, unlike writing a fixed one.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
