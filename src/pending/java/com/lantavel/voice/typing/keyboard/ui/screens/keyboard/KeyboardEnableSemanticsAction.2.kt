package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

class KeyboardEnableSemanticsAction(
    private val measurer: s_2
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Forwards the receiver together with the shared measurer to v_2.a.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
