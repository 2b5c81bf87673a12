/*
 * Snapshots a constraint layout container as a RawConstraintSet; while start or end is unset the
 * snapshot fills both states, otherwise it is queued on the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Lambda

class ConstraintRefSelectLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val ref = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones are passed through the channel.
        if (start.value == null || end.value == null) {
            start.value = ref
            // end gets the same instance as start, so both begin from one snapshot.
            end.value = start.value
        } else {
            // trySend does not suspend; a snapshot the channel cannot accept is not retried.
            channel.trySend(ref)
        }
    }
}
