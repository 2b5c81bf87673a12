/*
 * Side-effect callback that snapshots the scope's constraint container into a RawConstraintSet. On
 * the first call, start and end are both null, so both are seeded with that one snapshot. Once
 * both are set, each later snapshot goes to the channel instead, and start and end are left as
 * they are.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

internal class NewMainKeyboardScreenConstraintLayout6SideEffect(private val scope: ConstraintLayoutScope,private val start: MutableState<RawConstraintSet?>,private val end: MutableState<RawConstraintSet?>,private val channel: Channel<RawConstraintSet>) : () -> Unit {
    override fun invoke() {
                // The snapshot wraps a clone of containerObject, not the live object.
                val newConstraints = RawConstraintSet(scope.containerObject.clone())
                // Once both snapshots exist, later changes go through the channel
                if (start.value != null && end.value != null)
                    // trySend never suspends, and its result is ignored, so a snapshot the channel
                    // refuses is not retried.
                    channel.trySend(newConstraints) else {
                    start.value = newConstraints
                    // end points to the very same set as start.
                    end.value = start.value
                }

    }
}
