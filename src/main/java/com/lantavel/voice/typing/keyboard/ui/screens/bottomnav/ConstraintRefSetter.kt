/*
 * Snapshots the layout scope's container into a RawConstraintSet: while start or end is null the
 * snapshot seeds both, otherwise it is sent to the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

internal class ConstraintRefSetter(private val scope: ConstraintLayoutScope, private val start: MutableState<RawConstraintSet?>, private val end: MutableState<RawConstraintSet?>, private val channel: Channel<RawConstraintSet>) : () -> Unit {
    override fun invoke() {
        val refTo = RawConstraintSet(scope.containerObject.clone())

        if (this.start.value != null && this.end.value != null) {
            // trySend does not suspend, and its result is ignored, so a snapshot the channel
            // cannot accept is dropped.
            channel.trySend(refTo)
            return
        } else {
            this.start.value = refTo
            // end gets the very instance just stored in start, so both begin from one snapshot.
            this.end.value = this.start.value
        }
    }
}
