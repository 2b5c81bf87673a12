package com.lantavel.voice.typing.keyboard.ui.screens.localization

import D6.m
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import x0.l_2
import x0.t_2

class StartEndAction(
    val scope: l_2,
    val start: MutableState<t_2?>,
    val end: MutableState<t_2?>,
    val channel: m<t_2>
) : Lambda<Unit>(0), Function0<Unit> {
    // Sends the new state once start and end are set; otherwise seeds both with it
    override fun invoke() {
        // On the first run, with either state null, both are seeded with one value; later runs
        // send to channel.
        var current = t_2(scope.a.z_3())
        if (start.value != null && end.value != null) {
            channel.p(current)
        } else {
            start.value = current
            end.value = start.value
        }
    }
}
