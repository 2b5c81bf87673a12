package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import x0.s_2
import x0.v_2

class KeyboardBackgrounds10ConstraintLayout4(private val measurer: s_2) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Semantics come from the same measurer that measures the children.
     */
    override fun invoke(it: SemanticsPropertyReceiver) {
        v_2.a(it, measurer)
    }
}
