package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import app.core.t_2
import app.model.a_2
import x0.d_2
import x0.e_2

internal class CreateKeyboardConstraints(
    private val createKeyboard: e_2,
) : Function1<d_2, Unit> {

    /**
     * Every anchor is set on each call, so re-running the block gives the same layout. The e
     * anchor hangs off createKeyboard's f rather than the scope's own c.
     */
    override fun invoke(constrainScope: d_2) {
        t_2.p(constrainScope.e, createKeyboard.f, 0.0f, 6)
        a_2.x(constrainScope.d, constrainScope.c.c, 0.0f, 6)
        t_2.p(constrainScope.g, constrainScope.c.f, 0.0f, 6)
    }
}
