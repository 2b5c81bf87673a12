/*
 * Makes a nested constraint layout measure again. Each call flips the boolean its measure policy
 * reads and marks the constraint set as known dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class InlinedConstraintReset(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
): () -> Unit {
    override fun invoke() {
            // Negating the current value makes every call a real change, so two calls in a row
            // still trigger two new measures.
            remeasureRequesterState.value = remeasureRequesterState.value.not()
            constraintSet.knownDirty = true
    }

}
