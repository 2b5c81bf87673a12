package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import D6.Channel
import androidx.compose.runtime.MutableState
import x0.ConstraintLayoutScope
import x0.t_2

// Takes a snapshot of the scope's constraints: the first one seeds start and end,
// later ones are sent through the channel.
class ConstraintLayoutSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: Channel<t_2>,
) : () -> Unit {
    override fun invoke() = Unit.also {
        val nextRefId = t_2(scope.a.z_3())

        // Both states null means first run, so the snapshot seeds start and end. Later runs only
        // send, and trySend never suspends.
        when {
            start.value != null && end.value != null -> {
                channel.trySend(nextRefId)
            }
            else -> {
                start.value = nextRefId
                // end copies start, so both hold the same first snapshot.
                end.value = start.value
            }
        }
    }

}
