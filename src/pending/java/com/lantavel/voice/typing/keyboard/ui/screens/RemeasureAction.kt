package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import x0.o_2

class RemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Toggling rather than assigning true makes every call a real change, so a measure pass that
     * reads the state always reruns.
     */
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
