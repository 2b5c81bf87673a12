package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

class MainKeyboardScreenConstraintLayout4(val measurer: s_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Semantics for this node come only from v_2.a with this measurer.
        v_2.a(receiver, measurer)
    }
}
