package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import x0.s_2
import x0.v_2

/**
 * Forwards the receiver together with the measurer given at construction; nothing else is done
 * here.
 */
class ConstraintLayoutSemantics(
    private val measurer: s_2
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
