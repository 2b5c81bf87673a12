package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

import x0.o_2

class MainTranslatorConstraintRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val state = remeasureRequesterState
        // Flipping the value always produces a change, so every reader of this state is
        // invalidated, even on repeated calls.
        state.value = !state.value
        constraintSet.Y = true
    }
}
