package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import x0.s_2
import x0.v_2

class KeyboardEnableScreenInAppConstraintLayout4(
    private val measurer: s_2
): (SemanticsPropertyReceiver) -> Unit {
    /**
     * All semantics work is delegated; this class only holds the measurer.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
