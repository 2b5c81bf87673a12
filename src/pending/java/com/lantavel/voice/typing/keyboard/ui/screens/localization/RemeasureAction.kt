package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import x0.o_2

class RemeasureAction(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: o_2
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Toggling instead of setting true gives a new value on every call, so readers of this
        // state re-run.
        var value = remeasureRequesterState.value
        remeasureRequesterState.value = !value
        constraintSet.Y = true
    }
}
