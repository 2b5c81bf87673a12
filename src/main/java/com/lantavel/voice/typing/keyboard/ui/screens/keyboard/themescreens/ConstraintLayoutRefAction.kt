/*
 * Each call snapshots the current ConstraintLayout container into a RawConstraintSet and routes it
 * either into the start and end states or into the channel. The file-level suppressions allow
 * access to constraintlayout-compose members that are not public, such as containerObject and the
 * RawConstraintSet constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

class ConstraintLayoutRefAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        // The first value fills both states; later ones are handed to the channel.
        RawConstraintSet(scope.containerObject.clone()).also {
            if (start.value == null || end.value == null) {
                start.value = it
                // end receives the very instance just stored in start, so after the first call
                // both states hold one and the same snapshot.
                end.value = start.value
            } else {
                // trySend never suspends; if the channel cannot take the value, the snapshot is
                // dropped and the result is ignored.
                channel.trySend(it)
            }
        }
    }
}
