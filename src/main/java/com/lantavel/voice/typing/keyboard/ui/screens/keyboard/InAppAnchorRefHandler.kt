/*
 * Snapshots a ConstraintLayout scope's container into a constraint set on each call. The first
 * snapshot fills both the start and end states, and every later one goes through the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class InAppAnchorRefHandler(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Cloning keeps later edits to the scope's container from changing a set already handed
        // out.
        val ref = RawConstraintSet(scope.containerObject.clone())
        // The first set seeds both states; later sets are queued for the change animation.
        if (start.value != null && end.value != null) {
            // trySend never suspends, so this set is dropped if the channel cannot accept it.
            channel.trySend(ref)
        } else {
            start.value = ref
            // Both states now hold the same set, so they start with no difference between them.
            end.value = start.value
        }
    }
}
