/*
 * Requests a new measure pass for a layout whose measure policy reads the shared boolean state,
 * and marks the constraint set as dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class OnBoardingLanguageRemeasureAction(private val remeasureRequesterState: MutableState<Boolean>, private val constraintSet: ConstraintSetForInlineDsl):Function0<Unit> {
    override fun invoke() {
       // Only the change of the value matters, so negating it counts as a change whatever its
       // current value is.
       remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty =true
     }
}
