package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function1
import x0.s_2
import x0.v_2

/**
 * Semantics block for the layout; all work is delegated to v_2.a with the measurer.
 */
class MainKeyboardScreenConstraintLayout4(
    private val measurer: s_2
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        v_2.a(semantics, measurer)
    }
}
