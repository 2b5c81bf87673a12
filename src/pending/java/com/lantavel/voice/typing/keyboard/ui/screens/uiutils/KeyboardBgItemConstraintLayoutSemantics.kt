package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import x0.a
import x0.s

 class KeyboardBgItemConstraintLayoutSemantics(private val measurer: s ) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
     override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Semantics come from the same measurer that measures and places the content.
        a(receiver, measurer)
     }

}
