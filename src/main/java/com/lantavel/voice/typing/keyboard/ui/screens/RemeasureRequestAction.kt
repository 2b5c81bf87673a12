/*
 * Callback that forces the constraint layout to measure again by changing the Boolean state read
 * by ConstraintMeasurePolicy and marking the inline constraint set as knownDirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class RemeasureRequestAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {

    override fun invoke() {
        val requesterState = remeasureRequesterState
        val value = remeasureRequesterState
        // Negating the value, rather than setting it to true, makes the state change on every
        // call.
        requesterState.value = !value.value
        val inlineConstraintSet = constraintSet
        inlineConstraintSet.knownDirty = true
    }
}
