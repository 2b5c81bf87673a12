package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import x0.s_2
import x0.v_2

/** Callback for setting semantics */
class KeyboardSoundsConstraintSemantics(private val measurer: s_2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Semantics come entirely from the measurer this callback was built with.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        v_2.a(semantics, measurer)
    }
}
