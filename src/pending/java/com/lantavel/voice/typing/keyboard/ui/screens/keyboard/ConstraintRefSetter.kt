package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

class ConstraintRefSetter(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>
) : () -> Unit {
    override fun invoke() {
        val newRefId = t_2(scope.a.z_3())
        // First call stores one new ref as both start and end; later calls send each new ref to
        // channel.
        if (start.value != null && end.value != null) {
            channel.p(newRefId)
        } else {
            start.value = newRefId
            end.value = start.value
        }
    }
}
