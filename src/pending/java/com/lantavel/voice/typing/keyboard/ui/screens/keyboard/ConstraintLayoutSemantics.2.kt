package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

class ConstraintLayoutSemantics(private val measurer: s_2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The semantics for this layout are built from the measurer.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        v_2.a(semantics, measurer)
    }
}
