package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import x0.l_2
import x0.t_2

class ConstraintLayoutIdCapture(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: Channel<t_2>
) : () -> Unit {
    /**
     * The first call stores the id in both start and end; once both are set, later ids go to the
     * channel.
     */
    override fun invoke() {
        val id = t_2(scope.a.z_3())
        if (start.value != null && end.value != null) {
            channel.trySend(id)
        } else {
            start.value = id
            end.value = start.value
        }
    }
}
