package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

/**
 * Runs the same steps as the SideEffect block in NewMainKeyboardScreenConstraintLayoutContent.
 */
internal class ConstraintLayoutInlined11Lambda(
    private val scope: `l_2`,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m
) : () -> Unit {
    // The first pass seeds start and end; later passes send the new set through the channel
    override fun invoke() {
        val barrierEnd: t_2 = t_2(scope.a.z_3())
        // If either value is null, both are seeded again, so the channel only sends once both are
        // set.
        if (start.value != null && end.value != null) {
            channel.p(barrierEnd)
        } else {
            start.value = barrierEnd
            end.value = start.value
        }
    }
}
