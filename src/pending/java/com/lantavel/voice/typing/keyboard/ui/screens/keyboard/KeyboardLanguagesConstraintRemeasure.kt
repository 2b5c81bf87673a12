package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

class KeyboardLanguagesConstraintRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>, private val constraintSet: o_2
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the flag always changes the value, which re-runs the measure policy that reads
        // it. The value itself carries no meaning.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
