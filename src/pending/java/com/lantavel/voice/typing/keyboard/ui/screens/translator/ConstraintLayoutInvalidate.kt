/*
 * Requests a fresh layout pass when invoked with no arguments, by changing a boolean state that
 * the measure policy reads and flagging the constraint set.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutInvalidate(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Flip the flag to request a new measure pass.
        val state = remeasureRequesterState
        // Toggling rather than assigning true guarantees the value differs on every call, so each
        // invocation registers as a state change.
        state.value = !state.value
        constraintSet.needsUpdate = true
    }
}
