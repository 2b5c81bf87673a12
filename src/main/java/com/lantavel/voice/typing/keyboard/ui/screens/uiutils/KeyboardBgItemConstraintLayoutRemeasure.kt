/*
 * Zero-argument callback that asks the layout to measure again by changing the state the measure
 * policy reads and flagging the constraint set as dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class KeyboardBgItemConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Unit>(0) , Function0<Unit>{
    override fun invoke() {
            // Toggling instead of assigning true makes every call a real change in value, even
            // when calls repeat.
            remeasureRequesterState.value = !(remeasureRequesterState.value)
            // Set on each call alongside the toggle.
            constraintSet.knownDirty = true
    }
}
