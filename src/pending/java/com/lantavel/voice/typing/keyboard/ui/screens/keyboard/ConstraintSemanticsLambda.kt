package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

class ConstraintSemanticsLambda(private val measurer: s_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(props: SemanticsPropertyReceiver) {
        // Every semantics property is written by v_2.a from measurer; nothing is set here
        // directly.
        v_2.a(props, measurer)
    }
}
