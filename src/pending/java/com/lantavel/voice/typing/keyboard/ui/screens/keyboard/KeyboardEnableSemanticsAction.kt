package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.s_2
import x0.v_2

/**
 * Adapts the measurer into the lambda shape a semantics block expects.
 */
internal class KeyboardEnableSemanticsAction(
    private val measurer: s_2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        v_2.a(semanticsPropertyReceiver, measurer)
    }
}
