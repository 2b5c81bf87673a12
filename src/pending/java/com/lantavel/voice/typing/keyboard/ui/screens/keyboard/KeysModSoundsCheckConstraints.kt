package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import app.core.t_2
import app.model.a_2
import x0.d_2

internal object KeysModSoundsCheckConstraints : (d_2) -> Unit {
    /**
     * Uses scope.f instead of scope.d, tied to parent.e; the other two links match the box.
     */
    override fun invoke(scope: d_2) {
        val parent = scope.c
        val bot = parent.e
        a_2.x(scope.f, bot, 0.0F, 6)
        t_2.p(scope.e, parent.d, 0.0F, 6)
        t_2.p(scope.g, parent.f, 0.0F, 6)
    }
}
