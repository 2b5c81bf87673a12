/*
 * A no-argument callback that forces a new constraint pass. Negating remeasureRequesterState
 * changes its value on every call, which invalidates any reader of it. Setting knownDirty marks
 * the inline constraint set to be recomputed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class KeyboardBackgrounds10ConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        val mutableState = remeasureRequesterState
        mutableState.value = !mutableState.value
        constraintSet.knownDirty = true
    }
}
