package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

class LandingScreenSemantics(
    private val measurer: s_2
): Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
            // Delegates wholly to v_2.a with the measurer; nothing else is set here.
            v_2.a(receiver, measurer)
    }

}
