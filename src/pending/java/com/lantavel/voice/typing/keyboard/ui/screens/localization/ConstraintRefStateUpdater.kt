package com.lantavel.voice.typing.keyboard.ui.screens.localization

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

class ConstraintRefStateUpdater (
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>,
) : () -> Unit {
    override fun invoke() {
        val newRef = t_2(scope.a.z_3())
        // Once both states hold a ref, new refs are sent to the channel and the states are left as
        // they are.
        if (start.value != null && end.value != null) {
            channel.p(newRef)
            return
        }
        start.value = newRef
        // After the first run, start and end hold the same instance.
        end.value = start.value
    }
}
