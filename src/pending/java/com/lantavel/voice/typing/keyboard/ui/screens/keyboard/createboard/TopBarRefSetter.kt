package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

/**
 * The first call, or any call while either state is null, sets both states to one ref, so the pair
 * is never left half set.
 */
class TopBarRefSetter(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>
) : () -> Unit {
    override fun invoke() {
        val ref = t_2(scope.a.z_3())
        // The first value fills both states directly; later ones are sent through the channel
        if (start.value == null || end.value == null) {
            start.value = ref
            end.value = start.value
        } else {
            channel.p(ref)
        }
    }
}
