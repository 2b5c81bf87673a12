package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import D6.m
import x0.l_2
import x0.t_2

class ConstraintRefUpdater(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>
) : () -> Unit {
    /**
     * The first call gives start and end one shared reference. Once both are non-null, each new
     * reference is sent to the channel.
     */
    override fun invoke() {
        val currentReference = t_2(scope.a.z_3())
        if (start.value != null && end.value != null) {
            channel.p(currentReference)
        } else {
            start.value = currentReference
            end.value = start.value
        }
    }
}
