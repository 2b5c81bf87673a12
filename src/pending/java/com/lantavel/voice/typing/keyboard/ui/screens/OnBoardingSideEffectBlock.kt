package com.lantavel.voice.typing.keyboard.ui.screens

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

/**
 * Sets both refs on the first run, and sends a new copy on every later run.
 */
class OnBoardingSideEffectBlock(
    private val scopeRef: l_2,
    private val startRef: MutableState<t_2?>,
    private val endRef: MutableState<t_2?>,
    private val send: m<t_2>
) : Function0<Unit> {
    override fun invoke() {
        // Copia de las restricciones actuales del scope
        val value: t_2 = t_2(scopeRef.a.z_3())
        // If either ref is null, both get the same copy and nothing is sent on this pass.
        if (startRef.value == null || endRef.value == null) {
            startRef.value = value
            endRef.value = startRef.value
        } else {
            send.p(value)
        }
    }
}
