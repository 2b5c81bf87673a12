package com.lantavel.voice.typing.keyboard.ui.screens.translator

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

/**
 * The first click stores the same value in both states. Every later click sends its value through
 * the channel instead.
 */
class DictionaryScreenConstraintLayoutChannelClick(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>
) : Function0<Unit> {
    override fun invoke() {
        val containerHorizontally = t_2(scope.a.z_3())
        // Once both states are set, later values go through the channel
        if (start.value != null) {
            if (end.value != null) {
                channel.p(containerHorizontally)
                return
            }
        }
        start.value = containerHorizontally
        // Both states are non-null after this, so all later calls take the channel branch.
        end.value = start.value
    }
}
