package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

/**
 * Forwards each receiver with the held measurer to v_2.a.
 */
internal class ConstraintLayoutSemanticsAction(
    private val measurer: s_2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        v_2.a(properties, measurer)
    }
}
