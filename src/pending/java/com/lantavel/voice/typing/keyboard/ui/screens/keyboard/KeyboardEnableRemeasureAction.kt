package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

internal class KeyboardEnableRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : () -> Unit {
    override fun invoke() {
        // Flipping gives a changed value on every call, so the measure pass reading it always
        // reruns.
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        constraintSet.Y = true
    }
}
