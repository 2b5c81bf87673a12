package com.lantavel.voice.typing.keyboard.ui.screens.translator

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

class PhotoTranslatorRefSetter(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>
) : () -> Unit {
    override fun invoke() {
        // The first value goes into both start and end; once both are set, later values go to
        // channel instead.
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
