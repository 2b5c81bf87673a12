/*
 * Requests a new measure of the constraint layout by flipping a Boolean state and marking the
 * constraint set dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureAction(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Flipping makes a real change on every call, false to true and then back to false, so
        // ConstraintMeasurePolicy, which reads this state, measures again.
        var value = remeasureRequesterState.value
        remeasureRequesterState.value = !value
        constraintSet.knownDirty = true
    }
}
