package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

class ConstraintLayoutRefAction(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>,
) : Function0<Unit> {
    override fun invoke() {
        // The first value fills both states; later ones are handed to the channel.
        t_2(scope.a.z_3()).also {
            // If either state is null, both are refilled, so a half-cleared pair is reset
            // together.
            if (start.value == null || end.value == null) {
                start.value = it
                end.value = start.value
            } else {
                channel.p(it)
            }
        }
    }
}
