package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function1
import x0.s_2
import x0.v_2

/**
 * Carries the measurer into the semantics block; it keeps no other state.
 */
class ThemePreviewSemanticsAction(
    private val measurer: s_2
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        v_2.a(semanticsPropertyReceiver, measurer)
    }
}
