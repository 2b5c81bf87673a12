package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import x0.o_2

/**
 * Requests a new measurement; only the change of the flag matters, not its value.
 */
class MainKeyboardScreenConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2,
) : Function0<Unit> {

    override fun invoke() {
        // Flipping the flag makes the measure policy, which reads it, measure again
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
