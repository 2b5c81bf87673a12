package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import x0.Measurer
import x0.a

/**
 * Semantics block that runs with the receiver in scope, passing the measurer.
 */
class ConstraintLayoutSemantics(
    private val measurer: Measurer,
) : SemanticsPropertyReceiver.() -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) {
            a(measurer)
        }
    }
}
