package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

class ConstraintSemantics(private val measurer: s_2) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Forwards the receiver and this measurer unchanged and sets nothing itself.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
