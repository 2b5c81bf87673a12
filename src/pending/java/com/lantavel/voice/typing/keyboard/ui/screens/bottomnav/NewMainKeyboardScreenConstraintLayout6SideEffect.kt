package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import x0.ConstraintLayoutScope
import x0.ConstraintRefId

/**
 * Snapshots the scope's constraints after composition. The first snapshot seeds both start and
 * end, and later ones go to the channel.
 */
internal class NewMainKeyboardScreenConstraintLayout6SideEffect(private val scope: ConstraintLayoutScope,private val start: MutableState<ConstraintRefId?>,private val end: MutableState<ConstraintRefId?>,private val channel: Channel<ConstraintRefId>) : () -> Unit {
    override fun invoke() {
                val newConstraints = ConstraintRefId(scope.constraints.copy())
                // Once both snapshots exist, later changes go through the channel
                if (start.value != null && end.value != null)
                    // This send does not suspend, so a full or closed channel silently drops the
                    // snapshot.
                    channel.trySend(newConstraints) else {
                    start.value = newConstraints
                    end.value = start.value
                }

    }
}
