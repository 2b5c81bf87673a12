package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import x0.s_2
import x0.v_2

class SemanticsBlock(
    private val measurer: s_2
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * The caller rebuilds this block when the measurer instance changes, so semantics use the
     * current measurer.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        v_2.a(semanticsPropertyReceiver, measurer)
    }
}
