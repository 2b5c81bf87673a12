package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import D6.m
import x0.l_2
import x0.t_2

class MainKeyboardScreenConstraintLayout1Click(val scope: l_2,
                                              val start: MutableState<t_2?>,
                                              val end: MutableState<t_2?>,
                                              val channel: m<Any>): () -> Unit {
    override fun invoke() {
        val refId = t_2(scope.a.z_3())
        // Once both are set, every later call sends a fresh reference to channel instead.
        if (start.value != null && end.value != null) {
            channel.p(refId)
        } else {
            start.value = refId
            // Both now hold the same reference.
            end.value = start.value
        }
    }
}
