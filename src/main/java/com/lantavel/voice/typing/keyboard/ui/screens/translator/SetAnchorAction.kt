/*
 * Each run takes a snapshot of the constraint layout scope's container as a RawConstraintSet. The
 * snapshot's route depends on whether both the start and end states are already set.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class SetAnchorAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel : Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val anchor = RawConstraintSet(scope.containerObject.clone())
        // The first value seeds both states; later ones are sent through the channel
        if (start.value != null && end.value != null) {
            channel.trySend(anchor)
        } else {
            start.value = anchor
            // Both states end up holding the same instance, and if only one was null, both are
            // overwritten.
            end.value = start.value
        }
    }
}
