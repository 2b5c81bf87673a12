/*
 * Snapshots the ConstraintLayout scope's container into a RawConstraintSet and routes it either to
 * shared state or to a channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

class ConstraintLayoutIdCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val id = RawConstraintSet(scope.containerObject.clone())
        // Until both states hold a value, the snapshot seeds start and end alike; after that, each
        // snapshot is offered with trySend, which does not suspend, and its result is ignored.
        if (start.value != null && end.value != null) {
            channel.trySend(id)
        } else {
            start.value = id
            end.value = start.value
        }
    }
}
