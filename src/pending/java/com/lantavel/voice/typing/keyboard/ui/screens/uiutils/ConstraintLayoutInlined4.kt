package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import x0.s_2
import x0.v_2

class ConstraintLayoutInlined4(
    val measurer: s_2
): Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * The semantics of the layout node are set by v_2.a with this measurer.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }

}
