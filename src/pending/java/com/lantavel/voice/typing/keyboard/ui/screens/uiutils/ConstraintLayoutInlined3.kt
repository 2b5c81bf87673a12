package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import x0.o_2

class ConstraintLayoutInlined3(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: o_2
): Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Negating guarantees the value changes on every call, so readers of this state are always
        // invalidated.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }

}
