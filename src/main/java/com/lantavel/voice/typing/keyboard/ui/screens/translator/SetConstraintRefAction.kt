/*
 * Takes a snapshot of a ConstraintLayout scope's current constraints each time it is invoked. The
 * first snapshot fills both the start and end states, and once both hold a value every later
 * snapshot is offered to the channel. The suppressions allow access to constraintlayout members
 * that are not public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class SetConstraintRefAction(
    val scope: ConstraintLayoutScope,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        // Cloning keeps the snapshot unchanged when the scope is edited later.
        val constraintRefId = RawConstraintSet(scope.containerObject.clone())
        // The first value fills both states; later values are sent through the channel.
        if (start.value != null && end.value != null) {
            // trySend never suspends, and its result is ignored, so a snapshot the channel cannot
            // take right away is lost.
            channel.trySend(constraintRefId)
        } else {
            start.value = constraintRefId
            end.value = start.value
        }
    }
}
