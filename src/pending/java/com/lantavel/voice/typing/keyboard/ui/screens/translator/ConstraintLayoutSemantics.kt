package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import x0.ConstraintMeasurer
import x0.setMeasurerSemantics

class ConstraintLayoutSemantics(
    val measurer: ConstraintMeasurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Semantics come entirely from setMeasurerSemantics. This block only passes the measurer
        // to it.
        setMeasurerSemantics(semanticsPropertyReceiver, measurer)
    }
}
