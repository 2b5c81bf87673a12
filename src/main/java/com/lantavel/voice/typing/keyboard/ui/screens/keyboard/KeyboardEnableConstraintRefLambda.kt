/*
 * Snapshots the scope's constraint container on each call: the first snapshot fills both start and
 * end, and later ones are offered to the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class KeyboardEnableConstraintRefLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val ref = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones go through the channel.
        if (start.value != null && end.value != null)
            // trySend never suspends, and its result is ignored, so a snapshot the channel cannot
            // take is lost.
            channel.trySend(ref)
        else {
            start.value = ref
            // Both states hold the same snapshot instance.
            end.value = start.value
        }
    }
}
