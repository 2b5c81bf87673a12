package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

/**
 * A fresh set is built from scope.a on every run.
 */
class EnableScreenConstraintBlock(private val scope: l_2, private val start: MutableState<t_2?>, private val end: MutableState<t_2?>, private val channel: m<t_2>) : () -> Unit {
    override fun invoke() {
        val constraintSet = t_2(scope.a.z_3())
        // The first run stores the set; later runs push it through the channel
        if (start.value != null && end.value != null) {
            channel.p(constraintSet)
        } else {
            start.value = constraintSet
            // end shares start's instance, so both are non-null after the first run.
            end.value = start.value
        }
    }
}
