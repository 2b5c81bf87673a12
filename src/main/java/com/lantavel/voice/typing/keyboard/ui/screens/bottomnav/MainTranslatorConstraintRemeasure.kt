/*
 * Zero-argument callback that forces the constraint layout to recompute. It flips a Boolean state
 * so anything reading it is invalidated, and marks the constraint set as dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class MainTranslatorConstraintRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val state = remeasureRequesterState
        // Negating instead of assigning true makes the value change on every call
        // (false→true→false). This means each invocation notifies readers.
        state.value = !state.value
        constraintSet.knownDirty = true
    }
}
