package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

/**
 * Holds the measurer so this semantics block can be passed as a plain function value.
 */
class ApplySemantics2(
    private val measurer: s_2,
) : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(it: SemanticsPropertyReceiver) {
        v_2.a(it, measurer)
    }
}
