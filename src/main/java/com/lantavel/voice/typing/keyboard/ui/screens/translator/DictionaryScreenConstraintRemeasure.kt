/*
 * Requests a new constraint-layout measurement. Each call flips the boolean that the measure
 * policy reads, which forces a remeasure, and marks the constraint set as known dirty. Two calls
 * in a row restore the boolean, but each call is still a state change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class DictionaryScreenConstraintRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        this.toggleRemeasure()
    }

    fun toggleRemeasure() {
        val state = this.remeasureRequesterState
        state.value = !state.value
        this.constraintSet.knownDirty = true
    }
}
