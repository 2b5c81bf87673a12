/*
 * Records a snapshot of the layout scope's container each time it is invoked. The first snapshot
 * seeds both the start and end states, and every later one is offered to a channel for a consumer
 * to pick up.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

internal class KeyboardBackgrounds10InlinedConstraintLayout1_1(
    private val scope: ConstraintLayoutScope,
    private val `$start`: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        // A new RawConstraintSet is built on every call, even when it only ends up in the channel.
        val newValue = RawConstraintSet(scope.containerObject.clone())
        val start = `$start`.value
        // Once both start and end are set, further changes go through the channel
        if (start != null && end.value != null) {
            channel.trySend(newValue)
        } else {
            `$start`.value = newValue
            // End is given the same instance just stored in start, so both hold one snapshot until
            // the channel path takes over.
            end.value = `$start`.value
        }
    }
}
