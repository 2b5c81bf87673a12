package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import D6.m
import x0.l_2
import x0.t_2

class KeyboardEnableConstraintRefLambda(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>
) : () -> Unit {
    override fun invoke() {
        // A new reference is built on every call, whichever branch then uses it.
        val ref = t_2(scope.a.z_3())
        // The first snapshot seeds both states; later ones go through the channel.
        if (start.value != null && end.value != null)
            channel.p(ref)
        else {
            start.value = ref
            // Both states hold the same object after the first call.
            end.value = start.value
        }
    }
}
