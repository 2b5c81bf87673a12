package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState
import D6.m
import x0.l_2
import x0.t_2

class ConstraintLayoutStartEndCapture(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>,
) : () -> Unit {
    override fun invoke(): Unit {
        val ref = t_2(scope.a.z_3())

        // Until both ends are set, the first reference fills start and end alike; later ones go to
        // the channel.
        if (start.value == null || end.value == null) {
            start.value = ref
            end.value = start.value
            return
        }
        channel.p(ref)
    }
}
