package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

import D6.m
import x0.l_2
import x0.t_2

class SetAnchorAction(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel : m<t_2>
) : () -> Unit {
    override fun invoke() {
        val anchor = t_2(scope.a.z_3())
        // The first value seeds both states; later ones are sent through the channel
        if (start.value != null && end.value != null) {
            channel.p(anchor)
        } else {
            start.value = anchor
            end.value = start.value
        }
    }
}
