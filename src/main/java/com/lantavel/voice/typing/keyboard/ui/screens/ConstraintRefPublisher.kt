/*
 * Publishes snapshots of a ConstraintLayout scope: each call wraps a clone of
 * scope.containerObject in a RawConstraintSet. While either state is null, that one set goes into
 * both start and end; after both hold a value, every snapshot is sent to channel instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.RawConstraintSet

class ConstraintRefPublisher(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val constraintRefId = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = constraintRefId
            end.value = start.value
        } else {
            // trySend does not suspend, so if the channel cannot take the set at that moment, the
            // set is dropped.
            channel.trySend(constraintRefId)
        }
    }
}
