/*
 * Each call snapshots the ConstraintLayout scope's container into a RawConstraintSet. On the first
 * call both start and end receive that snapshot. Once both are set, every later snapshot goes to
 * the channel instead, so a consumer reads successive sets in order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

internal class ConstraintLayoutInlined11Lambda(
    private val scope: `ConstraintLayoutScope`,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    // The first pass seeds start and end; later passes send the new set through the channel
    override fun invoke() {
        // The container is cloned before wrapping, so the set holds a copy taken at this moment.
        val barrierEnd: RawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel cannot accept the set now, this snapshot is
            // dropped.
            channel.trySend(barrierEnd)
        } else {
            start.value = barrierEnd
            // end is read back from start, so both hold the very same snapshot object.
            end.value = start.value
        }
    }
}
