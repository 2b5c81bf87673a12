package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import x0.o

class KeyboardBgItemConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o
) : Lambda<Unit>(0) , Function0<Unit>{
    override fun invoke() {
            // Flipping the flag always changes its value, so every call triggers the measure
            // policy's read.
            remeasureRequesterState.value = !(remeasureRequesterState.value)
            constraintSet.Y = true
    }
}
