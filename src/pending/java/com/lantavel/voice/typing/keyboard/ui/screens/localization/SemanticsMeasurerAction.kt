package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import x0.s_2
import x0.v_2

class SemanticsMeasurerAction(
    private val measurer: s_2
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    /**
     * Arity 1 matches the single receiver, which is passed with the measurer to v_2.a.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
