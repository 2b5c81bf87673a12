package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableState
import x0.o_2
import kotlin.jvm.functions.Function0

class ThemePreviewRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : Function0<Unit> {

    override fun invoke() {
        // Toggling changes the value on every call, so each invocation triggers a remeasure.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
