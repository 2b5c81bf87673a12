package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

internal class ConstraintSemanticsAction(
    private val measurer: s_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Hands the receiver to v_2 together with the measurer captured at construction.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        v_2.a(semantics, measurer)
    }
}
