package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

/**
 * Used as a semantics block. Every invocation hands the receiver and the same measurer to v_2.a.
 */
class OnBoardingLanguageSemanticsAction(private val measurer: s_2) : Function1<SemanticsPropertyReceiver, Unit>  {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
