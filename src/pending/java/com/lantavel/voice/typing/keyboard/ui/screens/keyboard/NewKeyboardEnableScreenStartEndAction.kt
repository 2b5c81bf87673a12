package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import D6.m
import x0.l_2
import x0.t_2

internal class NewKeyboardEnableScreenStartEndAction(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m,
) : Function0<Unit> {
    override fun invoke() {
        val constraintSet = t_2(scope.a.z_3())
        // The first call seeds both states with the same instance. Once both are set, each later
        // set goes to channel.p instead.
        if (start.value != null && end.value != null) {
            channel.p(constraintSet)
        } else {
            start.value = constraintSet
            end.value = start.value
        }
    }
}
