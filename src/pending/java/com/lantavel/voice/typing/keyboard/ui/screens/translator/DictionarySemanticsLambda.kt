package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import x0.s_2
import x0.v_2

/**
 * Semantics block that forwards the receiver and the shared measurer to v_2.a.
 */
class DictionarySemanticsLambda(
    private val measurer: s_2,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
