package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

internal class NewKeyboardEnableScreenSemanticsAction(
    private val measurer: s_2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // All semantics are delegated to v_2.a with the shared measurer.
        v_2.a(receiver, measurer)
    }
}
