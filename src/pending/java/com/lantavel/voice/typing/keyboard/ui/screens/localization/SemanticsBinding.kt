package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import x0.s_2
import x0.v_2

class SemanticsBinding(
    val measurer: s_2
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Runs for each semantics pass, passing the receiver along with measurer.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, measurer)
    }
}
