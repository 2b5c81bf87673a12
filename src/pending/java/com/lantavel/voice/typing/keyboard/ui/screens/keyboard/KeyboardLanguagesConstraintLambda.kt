package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import o6.c_2
import x0.s_2
import x0.v_2

/**
 * Lambda arity 1 matches invoke's single SemanticsPropertyReceiver parameter; the same measurer is
 * reused on every call.
 */
class KeyboardLanguagesConstraintLambda(private val measurer: s_2) : Lambda<Unit>(1), c_2<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Attaches the measurer to the semantics receiver
        v_2.a(receiver, measurer)
    }
}
