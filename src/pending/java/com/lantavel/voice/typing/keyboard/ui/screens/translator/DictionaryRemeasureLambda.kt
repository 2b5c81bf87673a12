package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import x0.o_2

/**
 * Toggling a Boolean always changes its value, so a reader of remeasureRequesterState is
 * invalidated every call.
 */
class DictionaryRemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
