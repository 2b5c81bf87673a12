package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

internal class ConstraintRefSetter(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<Any>,
) : Function0<Unit> {
    override fun invoke() {
        val next = t_2(scope.a.z_3())
        // While either state is empty, both get the same new value; otherwise it goes to the
        // channel.
        if (start.value == null || end.value == null) {
            start.value = next
            end.value = start.value
        } else {
            channel.p(next)
        }
    }
}
