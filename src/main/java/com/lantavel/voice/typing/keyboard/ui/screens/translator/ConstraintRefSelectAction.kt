/*
 * Snapshots the layout scope's container object as a RawConstraintSet when invoked. The first
 * snapshot seeds both start and end, and later snapshots go to the channel without suspending.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintRefSelectAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override operator fun invoke() {
        val constraintRef = RawConstraintSet(scope.containerObject.clone())
        // If either state is still null, both are overwritten with this one snapshot, so start and
        // end then refer to the same object.
        if (start.value != null && end.value != null) {
            channel.trySend(constraintRef)
        } else {
            start.value = constraintRef
            end.value = start.value
        }
    }
}
