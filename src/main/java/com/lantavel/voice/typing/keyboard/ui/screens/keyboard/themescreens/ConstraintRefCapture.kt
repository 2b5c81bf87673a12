/*
 * Snapshots the ConstraintLayoutScope's container object as a RawConstraintSet each time it is
 * invoked as a no-argument callback. The first snapshot fills the start and end states, and later
 * snapshots are offered to the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.RawConstraintSet

class ConstraintRefCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val ref = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones are queued on the channel.
        if (start.value == null || end.value == null) {
            start.value = ref
            // end reads back the instance just stored in start, so both states hold the same
            // snapshot object.
            end.value = start.value
        } else {
            // trySend never suspends, and its result is ignored, so a snapshot the channel refuses
            // is lost.
            channel.trySend(ref)
        }
    }
}
