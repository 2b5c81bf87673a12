package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import D6.m
import x0.l_2
import x0.t_2

class ConstraintRefSelectAction(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>,
) : () -> Unit {

    override operator fun invoke() {
        val constraintRef = t_2(scope.a.z_3())
        // If either ref is null, both are reset to the same new ref. Once both are set, each new
        // ref goes to channel instead.
        if (start.value != null && end.value != null) {
            channel.p(constraintRef)
        } else {
            start.value = constraintRef
            end.value = start.value
        }
    }
}
