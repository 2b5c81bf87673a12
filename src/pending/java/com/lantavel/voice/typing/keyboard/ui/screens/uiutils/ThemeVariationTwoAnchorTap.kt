package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

class ThemeVariationTwoAnchorTap(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>
) : Function0<Unit> {
    override fun invoke() {
        val linker = t_2(scope.a.z_3())
        // Sends linker only when both values are set. Otherwise start and end are both set to this
        // same t_2.
        if (start.value != null && end.value != null) {
            channel.p(linker)
        } else {
            start.value = linker
            end.value = start.value
        }
    }

}
