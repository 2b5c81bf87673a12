@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    /**
     * Flipping the boolean always changes its value, so readers are invalidated even on repeated
     * calls.
     */
    override fun invoke() {
        val remeasureRequesterState2 = this.remeasureRequesterState
        remeasureRequesterState2.value = (remeasureRequesterState2.value.not())
        constraintSet.knownDirty = true
    }
}
