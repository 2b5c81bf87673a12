package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import x0.t_2

class ConstraintRefPublisher(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: Channel<t_2>
) : () -> Unit {
    override fun invoke() {
        val constraintRefId = t_2(scope.a.z_3())
        // The first id fills both start and end. Once both are set, later ids go to the channel
        // instead.
        if (start.value == null || end.value == null) {
            start.value = constraintRefId
            end.value = start.value
        } else {
            channel.p(constraintRefId)
        }
    }
}
