/*
 * Snapshots the constraint layout scope's current container as a raw constraint set each time it
 * is invoked, after a composition. The first snapshot seeds both start and end; once both hold a
 * set, each later snapshot is offered to the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintRefIdSetter(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val refId = RawConstraintSet(this.scope.containerObject.clone())
        // The first set initialises both states; later sets are queued on the channel
        if (this.start.value == null || this.end.value == null) {
            this.start.value = refId
            this.end.value = this.start.value
        } else {
            // trySend never suspends; if the channel cannot accept the set, the failed result is
            // ignored and the set is dropped.
            this.channel.trySend(refId)
        }
    }
}
