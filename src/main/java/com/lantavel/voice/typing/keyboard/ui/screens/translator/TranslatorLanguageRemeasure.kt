/*
 * Requests a new measurement by flipping the boolean that the measure policy reads. It also marks
 * the constraint set as dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class TranslatorLanguageRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
    ) : Function0<Unit> {
    override fun invoke() {
        val state = remeasureRequesterState
        // Toggling rather than assigning true makes the value differ on every call, so every call
        // invalidates measurement.
        state.value = !state.value
        constraintSet.knownDirty = true
    }
}
