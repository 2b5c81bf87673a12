package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

/**
 * Stateless beyond the measurer; each semantics pass forwards its receiver to v_2.a.
 */
class ConstraintLayoutSemantics(private val measurer: s_2) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        v_2.a(semantics, measurer)
    }
}
