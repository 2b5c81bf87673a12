package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

/**
 * Publishes the current constraint set: the first one seeds start and end, later ones go to the channel.
 */
class SubItemSliderSideEffect(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m,
) : Function0<Unit> {
    override fun invoke() {
        val helper = t_2(scope.a.z_3())
        // A null start or end means seeding: both get this helper. Once both are set, each later
        // helper goes to channel.
        if (start.value == null || end.value == null) {
            start.value = helper
            end.value = start.value
        } else {
            channel.p(helper)
        }
    }
}
