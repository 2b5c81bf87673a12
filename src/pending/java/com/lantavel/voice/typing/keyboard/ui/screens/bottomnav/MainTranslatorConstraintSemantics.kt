package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import kotlin.jvm.internal.Lambda

import x0.s_2
import x0.v_2

class MainTranslatorConstraintSemantics(
    private val measurer: s_2
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates semantics to v_2.a, passing the measurer this lambda was built with.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
