package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

/**
 * Semantics block with no state of its own; it only forwards the receiver and measurer to v_2.a.
 */
internal class ConstraintSemanticsBlock(
    private val measurer: s_2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
