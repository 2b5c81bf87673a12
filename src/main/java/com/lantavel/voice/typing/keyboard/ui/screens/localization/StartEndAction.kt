/*
 * Side-effect action that captures the constraint layout's current container as a
 * RawConstraintSet. It either stores that set as the start and end states or passes it on through
 * a channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class StartEndAction(
    val scope: ConstraintLayoutScope,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val channel: Channel<RawConstraintSet>
) : Lambda<Unit>(0), Function0<Unit> {
    // Sends the new state once start and end are set; otherwise seeds both with it
    override fun invoke() {
        // Wraps a clone of the container object rather than the object itself.
        var current = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend. If the channel cannot take the set, the returned failure
            // is ignored and that set is dropped.
            channel.trySend(current)
        } else {
            start.value = current
            // On the first run both states end up holding the same instance.
            end.value = start.value
        }
    }
}
