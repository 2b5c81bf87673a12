package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

/**
 * Adds semantics for this layout using the same measurer instance that measures it.
 */
class DictionaryScreenConstraintSemantics(private val measurer: s_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        v_2.a(semanticsPropertyReceiver, this.measurer)
    }
}
