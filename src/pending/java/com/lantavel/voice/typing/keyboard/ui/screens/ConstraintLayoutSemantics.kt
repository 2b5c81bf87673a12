package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

class ConstraintLayoutSemantics(
    private val measurer: s_2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Semantics come from the same measurer that is used for layout.
        v_2.a(semantics, measurer)
    }
}
