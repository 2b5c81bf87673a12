package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import x0.o_2

class RemeasureRequestAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Toggling instead of assigning true gives each call a new value that observers notice.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
