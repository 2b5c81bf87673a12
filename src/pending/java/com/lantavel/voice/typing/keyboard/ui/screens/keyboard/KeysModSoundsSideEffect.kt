package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

class KeysModSoundsSideEffect(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>
) : () -> Unit {
    /**
     * On the first run, or whenever either state is null, one ref is stored in both states;
     * otherwise the ref goes to channel.
     */
    override fun invoke() {
        val refId = t_2(scope.a.z_3())
        if (start.value != null && end.value != null) {
            channel.p(refId)
        } else {
            start.value = refId
            end.value = start.value
        }
    }
}
