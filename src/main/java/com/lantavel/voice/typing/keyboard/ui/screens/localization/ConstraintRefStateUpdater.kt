/*
 * Runs as a side effect after the content composes, and builds a constraint set that wraps a clone
 * of the scope's container object.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

class ConstraintRefStateUpdater (
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val newRef = RawConstraintSet(scope.containerObject.clone())
        // Until both states hold a set, the snapshot seeds start and end with one shared object;
        // after that, each new snapshot goes only to the channel, and the states stay as they are.
        if (start.value != null && end.value != null) {
            channel.trySend(newRef)
            return
        }
        start.value = newRef
        end.value = start.value
    }
}
