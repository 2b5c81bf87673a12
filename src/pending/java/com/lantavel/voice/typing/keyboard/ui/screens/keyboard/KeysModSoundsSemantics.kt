package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

class KeysModSoundsSemantics(
    private val measurer: s_2
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Passes the receiver and this measurer straight to v_2.a; nothing else is set here.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
