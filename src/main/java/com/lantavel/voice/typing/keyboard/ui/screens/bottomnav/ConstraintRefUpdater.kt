/*
 * Snapshots a constraint layout scope's container each time it is invoked. The first call fills
 * both the start and end states. Once both are set, every later call offers its snapshot to the
 * channel instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintRefUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val currentReference = RawConstraintSet(scope.containerObject.clone())
        // If only one of start and end is set, the else branch runs and sets both again.
        if (start.value != null && end.value != null) {
            channel.trySend(currentReference)
        } else {
            start.value = currentReference
            // end takes start's value, so both hold the same snapshot object.
            end.value = start.value
        }
    }
}
