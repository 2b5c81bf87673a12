/*
 * Takes a snapshot of the constraint layout's current state as a new constraint set. If a start
 * and end pair doesn't exist yet, the snapshot seeds it. Once both exist, the snapshot is queued
 * on a channel for its consumer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

class AnchorActionA(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val nextId = RawConstraintSet(scope.containerObject.clone())
        // If either end is missing, both are set to the same snapshot. Later calls use trySend,
        // which never suspends and returns failure if the channel cannot take the set.
        if (start.value == null || end.value == null) {
            start.value = nextId
            end.value = start.value
        } else {
            channel.trySend(nextId)
        }
    }
}
