/*
 * Returns a no-argument lambda that, on each call, copies the scope's container object into a new
 * RawConstraintSet and routes the copy between two shared states and a channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal fun ConstraintLayoutStartEndAction(
    scope: ConstraintLayoutScope,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    channel: Channel<RawConstraintSet>
) = {
    val newValue = RawConstraintSet(scope.containerObject.clone())
    // The first value seeds both start and end; later values go through the channel.
    if (start.value != null && end.value != null) {
        // trySend never suspends; if the channel is full or closed, this copy is dropped.
        channel.trySend(newValue)
    } else {
        // This branch also runs when only one of the two is set, and it resets both.
        start.value = newValue
        // Both states now refer to the same instance.
        end.value = start.value
    }
}
