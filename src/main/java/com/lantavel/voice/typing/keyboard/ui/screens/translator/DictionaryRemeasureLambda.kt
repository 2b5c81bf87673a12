/*
 * Callback that asks the constraint layout to measure again by changing state that
 * DictionaryMeasurePolicy reads during measure, and by flagging the constraint set as dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class DictionaryRemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Flipping the flag makes every call a real change of value: true becomes false, then
        // false becomes true.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
