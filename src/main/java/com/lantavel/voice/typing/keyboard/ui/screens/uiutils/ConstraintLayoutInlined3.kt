/*
 * Marks the layout for re-solving. Invoking it flips remeasureRequesterState, which
 * ConstraintLayoutInlined2.measure reads, and sets knownDirty on the constraint set, so the next
 * measure runs with the set flagged as changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutInlined3(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
): Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Negating guarantees that the new value differs from the old one, so every call is a
        // state change whatever the current value.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }

}
