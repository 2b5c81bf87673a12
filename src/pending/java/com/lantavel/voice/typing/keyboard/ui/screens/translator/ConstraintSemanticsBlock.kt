package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.a
import x0.s_2

/**
 * Applies semantics using the measurer given at construction; it holds no other state.
 */
class ConstraintSemanticsBlock(private val measurer: s_2) : (
    SemanticsPropertyReceiver,
) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        a(semanticsPropertyReceiver, measurer)
    }
}
