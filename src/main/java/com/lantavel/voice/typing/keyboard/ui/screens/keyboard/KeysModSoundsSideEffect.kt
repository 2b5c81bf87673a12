/*
 * Runs after composition and snapshots the scope's container object as a RawConstraintSet. The
 * first snapshot, taken while start or end is null, seeds both states, and later snapshots go to
 * channel instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

class KeysModSoundsSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val refId = RawConstraintSet(scope.containerObject.clone())
        // Both states must be set before a snapshot is sent; if only one is set, both are
        // overwritten with this snapshot.
        if (start.value != null && end.value != null) {
            // trySend does not suspend, and its result is not checked.
            channel.trySend(refId)
        } else {
            start.value = refId
            // end gets the same instance as start.
            end.value = start.value
        }
    }
}
