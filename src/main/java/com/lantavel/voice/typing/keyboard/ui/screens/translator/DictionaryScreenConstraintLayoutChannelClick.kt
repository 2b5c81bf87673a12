/*
 * Acts as a no-argument callback that snapshots the ConstraintLayoutScope's container object as a
 * RawConstraintSet. The first call seeds both the start and end states with that same snapshot,
 * and any later call made while both are set hands the new snapshot to the channel instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

class DictionaryScreenConstraintLayoutChannelClick(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val containerHorizontally = RawConstraintSet(scope.containerObject.clone())
        // Once both states are set, later values go through the channel
        if (start.value != null) {
            if (end.value != null) {
                channel.trySend(containerHorizontally)
                return
            }
        }
        // If either state is still null, both are overwritten, and end is read back from start, so
        // the two states hold the same snapshot object.
        start.value = containerHorizontally
        end.value = start.value
    }
}
