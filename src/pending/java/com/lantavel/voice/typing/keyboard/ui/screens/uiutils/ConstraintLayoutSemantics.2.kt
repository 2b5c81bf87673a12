package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

/**
 * Semantics block that passes the receiver and measurer straight to v_2.a.
 */
class ConstraintLayoutSemantics(
    private val measurer: s_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
