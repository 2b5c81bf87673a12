/*
 * Captures the constraint layout's current container as a RawConstraintSet each time it is
 * invoked, and either stores it in the start and end states or sends it to the channel, depending
 * on whether both states already hold a value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

class OnBoardingScreenConstraintLayout6Callback(
    private val scope: ConstraintLayoutScope,
    private val start: androidx.compose.runtime.MutableState<Any?>,
    private val end: androidx.compose.runtime.MutableState<Any?>,
    private val channel: kotlinx.coroutines.channels.Channel<Any>
) : Function0<Unit> {
    override fun invoke() {
        // Seeds start and end on the first pass, afterwards hands new states to the channel
        val snapshot = RawConstraintSet(scope.containerObject.clone())
        // If only one of start or end is set, control still falls to the else branch and both are
        // overwritten with the new snapshot.
        if(start.value != null && end.value != null) {
            // trySend does not suspend, and its result is ignored, so a snapshot the channel
            // cannot accept is dropped.
            channel.trySend(snapshot)
        } else {
            start.value = snapshot
            end.value = start.value
        }

    }
}
