package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

/**
 * Publishes the current constraint set: the first one seeds start and end, later ones go to the channel.
 */
class ItemCardSideEffect(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m,
) : Function0<Unit> {
    override fun invoke() {
        val helper = t_2(scope.a.z_3())
        // If either slot is still null, both are seeded with this helper. Later runs send each new
        // helper to channel instead.
        if (start.value == null || end.value == null) {
            start.value = helper
            // end copies start, so after seeding both hold the same instance.
            end.value = start.value
        } else {
            channel.p(helper)
        }
    }
}
