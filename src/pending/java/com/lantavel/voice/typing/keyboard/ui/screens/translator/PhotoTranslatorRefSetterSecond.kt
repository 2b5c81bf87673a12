package com.lantavel.voice.typing.keyboard.ui.screens.translator

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

class PhotoTranslatorRefSetterSecond(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>
) : () -> Unit {
    override fun invoke() {
        // Same rule as PhotoTranslatorRefSetter: the first value fills start and end, later ones
        // go to channel.
        t_2(scope.a.z_3()).let {
            if (start.value != null && end.value != null) {
                channel.p(it)
            } else {
                start.value = it
                end.value = start.value
            }
        }
    }
}
