package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

internal class ConstraintRefSetter(private val scope: l_2, private val start: MutableState<t_2?>, private val end: MutableState<t_2?>, private val channel: m) : () -> Unit {
    override fun invoke() {
        val refTo = t_2(scope.a.z_3())

        // The first run stores one fresh value in both start and end. Later runs, once both are
        // set, send it to channel instead.
        if (this.start.value != null && this.end.value != null) {
            channel.p(refTo)
            return
        } else {
            this.start.value = refTo
            this.end.value = this.start.value
        }
    }
}
