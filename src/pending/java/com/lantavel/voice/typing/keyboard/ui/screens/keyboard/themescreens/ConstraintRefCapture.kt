package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import x0.t_2

class ConstraintRefCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: Channel<t_2>
) : () -> Unit {
    override fun invoke() {
        val ref = t_2(scope.a.z_3())
        // The first snapshot seeds both states; later ones are queued on the channel.
        if (start.value == null || end.value == null) {
            start.value = ref
            // Both states end up holding the same first snapshot.
            end.value = start.value
        } else {
            // trySend never suspends; if the channel is full or closed, this snapshot is dropped.
            channel.trySend(ref)
        }
    }
}
