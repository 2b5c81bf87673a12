package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import x0.o_2

internal class RemeasureRequestAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2,
) : () -> Unit {

    override fun invoke() {
        val requesterState = remeasureRequesterState
        val value = remeasureRequesterState
        // Flipping the value always changes it, so every reader is invalidated.
        requesterState.value = !value.value
        val inlineConstraintSet = constraintSet
        inlineConstraintSet.Y = true
    }
}
