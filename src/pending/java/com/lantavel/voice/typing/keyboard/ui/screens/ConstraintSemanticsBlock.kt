package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

internal class ConstraintSemanticsBlock(private val measurer: s_2) :
    (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {

        val provider = measurer
        // Runs each time semantics are collected, with this receiver and measurer.
        v_2.a(receiver, provider)
    }
}
