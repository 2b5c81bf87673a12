package com.lantavel.voice.typing.keyboard.ui.screens.translator

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

@Suppress("FunctionName")
internal fun ConstraintLayoutStartEndAction(
    scope: l_2,
    start: MutableState<t_2?>,
    end: MutableState<t_2?>,
    channel: m<t_2>
) = {
    val newValue = t_2(scope.a.z_3())
    // The first value seeds both start and end; later values go through the channel.
    if (start.value != null && end.value != null) {
        channel.p(newValue)
    } else {
        // If only one of the two is null, both are overwritten, not just the missing one.
        start.value = newValue
        // end receives the same instance just stored in start.
        end.value = start.value
    }
}
