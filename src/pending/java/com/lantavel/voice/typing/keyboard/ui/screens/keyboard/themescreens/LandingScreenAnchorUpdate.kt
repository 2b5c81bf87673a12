package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import x0.t_2

/**
 * Runs as a SideEffect after each composition to publish the current constraint snapshot.
 */
class LandingScreenAnchorUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: Channel<t_2>,
) : Function0<Unit> {
    override operator fun invoke() {
        val constraintSet = t_2(scope.a.z_3())
        // The first snapshot seeds both states; later ones go through the channel
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            // Both states hold the same instance, so there is nothing to move from yet.
            end.value = start.value
        } else {
            // trySend never suspends. If the channel is full or closed, this snapshot is dropped.
            channel.trySend(constraintSet)
        }
    }
}
