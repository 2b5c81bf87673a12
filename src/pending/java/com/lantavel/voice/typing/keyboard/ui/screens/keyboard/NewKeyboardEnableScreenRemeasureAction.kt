package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

internal class NewKeyboardEnableScreenRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2,
) : Function0<Unit> {
    override fun invoke() {
        // Flipping guarantees the stored value changes on every call, so readers see each request
        // even when two come in a row.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
