package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import D6.m
import kotlin.jvm.internal.Lambda
import x0.l_2
import x0.t_2

class ConstraintRefSelectLambda(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val ref = t_2(scope.a.z_3())
        // The first snapshot seeds both states; later ones are passed through the channel.
        if (start.value == null || end.value == null) {
            start.value = ref
            // If either state is null, both are reseeded, and end holds the same instance as
            // start.
            end.value = start.value
        } else {
            channel.p(ref)
        }
    }
}
