/*
 * Snapshots the constraint set from a ConstraintLayout scope and routes it either into two Compose
 * states or into a channel. While either state is still null, a call gives both states the same
 * snapshot. After that, each new snapshot is offered to the channel for a consumer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

class TopBarRefSetter(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Wraps a clone of the scope's container object, so the snapshot is a copy rather than the
        // scope's own container.
        val ref = RawConstraintSet(scope.containerObject.clone())
        // The first value fills both states directly; later ones are sent through the channel
        if (start.value == null || end.value == null) {
            start.value = ref
            end.value = start.value
        } else {
            // trySend returns at once without suspending, which lets this non-suspending invoke
            // hand off the snapshot.
            channel.trySend(ref)
        }
    }
}
