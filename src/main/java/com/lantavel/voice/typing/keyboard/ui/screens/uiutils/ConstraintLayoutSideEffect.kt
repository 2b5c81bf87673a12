/*
 * Snapshots a constraint layout scope's container after composition and routes the snapshot to
 * shared states or a channel; the suppressions permit library-internal types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

// Takes a snapshot of the scope's constraints: the first one seeds start and end,
// later ones are sent through the channel.
class ConstraintLayoutSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() = Unit.also {
        val nextRefId = RawConstraintSet(scope.containerObject.clone())

        when {
            // Once both states hold a set, each snapshot goes to the channel; trySend does not
            // suspend, and its result is ignored.
            start.value != null && end.value != null -> {
                channel.trySend(nextRefId)
            }
            else -> {
                // Until then both states receive the same snapshot, so start and end begin equal.
                start.value = nextRefId
                end.value = start.value
            }
        }
    }

}
