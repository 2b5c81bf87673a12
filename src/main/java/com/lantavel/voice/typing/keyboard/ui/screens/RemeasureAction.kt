/*
 * Forces the constraint layout to measure again. `invoke` flips `remeasureRequesterState`, which
 * `OnBoardingMeasurePolicy` reads while measuring, and marks the constraint set `knownDirty` so
 * its constraints are applied anew on that pass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Toggling rather than assigning `true` makes the value change on every call, including
        // repeated ones.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
