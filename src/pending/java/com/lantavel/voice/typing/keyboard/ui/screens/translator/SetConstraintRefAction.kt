package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import D6.m
import x0.l_2
import x0.t_2

class SetConstraintRefAction(
    val scope: l_2,
    val start: MutableState<t_2?>,
    val end: MutableState<t_2?>,
    val channel: m<t_2>
) : () -> Unit {

    override fun invoke() {
        // A new value is built on every call.
        val constraintRefId = t_2(scope.a.z_3())
        // The first value fills both states; later values are sent through the channel.
        if (start.value != null && end.value != null) {
            channel.p(constraintRefId)
        } else {
            start.value = constraintRefId
            // Both states hold the same instance.
            end.value = start.value
        }
    }
}
