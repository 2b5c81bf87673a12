package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

class AnchorActionA(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>,
) : () -> Unit {
    override fun invoke() {
        val nextId = t_2(scope.a.z_3())
        // If either end is unset, both start and end become the new id. Otherwise the new id goes
        // to the channel.
        if (start.value == null || end.value == null) {
            start.value = nextId
            end.value = start.value
        } else {
            channel.p(nextId)
        }
    }
}
