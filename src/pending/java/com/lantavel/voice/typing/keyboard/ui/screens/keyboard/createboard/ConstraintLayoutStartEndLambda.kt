package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

/*
 * LambdaClass: ConstraintLayoutStartEndLambda
 * Captured vars: [scope, channel, start, end]
 * Interfaces: Function0<Unit>
 */
class ConstraintLayoutStartEndLambda constructor(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: m<t_2>,
) : () -> Unit {
    /**
     * Makes a fresh id on every call, whichever branch runs.
     */
    override fun invoke() {
        val id = t_2(scope.a.z_3())

        // Once both states hold a value, each new id goes to the channel instead.
        if (start.value != null && end.value != null) {
            channel.p(id)
        } else {
            start.value = id
            // Reads start back, so both states end up holding the same new id.
            end.value = start.value
        }
    }
}
