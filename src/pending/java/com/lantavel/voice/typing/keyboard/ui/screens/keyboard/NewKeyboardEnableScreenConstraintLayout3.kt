package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import x0.o_2

/**
 * Invoked when helpers change, so that the layout measures again.
 */
class KeyboardEnableRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: o_2,
) : () -> Unit {

    override fun invoke() {
        // Toggling always writes a different value. Writing the same value again would not
        // invalidate readers.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y = true
    }
}
