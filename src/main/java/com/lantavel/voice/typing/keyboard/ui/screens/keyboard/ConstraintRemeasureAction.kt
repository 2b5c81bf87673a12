/*
 * Requests a new measure pass by flipping the Boolean that ConstraintMeasurePolicy reads during
 * measure, and marks the constraint set dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        // Toggling the state read during measuring triggers a new measurement pass
        val prevMeasureRequesterValue = remeasureRequesterState.value
        // Negation gives a new value on every call, so no request is lost to an equal-value write.
        remeasureRequesterState.value = !prevMeasureRequesterValue

        constraintSet.knownDirty = true
    }
}
