/*
 * Wraps a remeasure request in a function object. Each call flips remeasureRequesterState and
 * marks constraintSet as known dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/** Callback for remeasuring constraint layout */
class KeyboardSoundsConstraintRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    private fun onRemeasure() {
        // Flipping the value instead of assigning true makes every call a real change, for example
        // false to true and then true to false, so any measure that reads the flag runs again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }

    override fun invoke() {
        onRemeasure()
    }
}
