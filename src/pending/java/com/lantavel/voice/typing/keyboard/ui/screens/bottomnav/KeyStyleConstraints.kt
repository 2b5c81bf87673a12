package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import app.core.t_2
import app.model.a_2
import x0.d_2
import x0.e_2

internal class KeyStyleConstraints(
    private val keyStyle: e_2,
) : Function1<d_2, Unit> {

    /**
     * The e anchor follows keyStyle's f. The f and g anchors follow the scope's own c.
     */
    override fun invoke(constrainScope: d_2) {
        t_2.p(constrainScope.e, keyStyle.f, 0.0f, 6)
        a_2.x(constrainScope.f, constrainScope.c.e, 0.0f, 6)
        t_2.p(constrainScope.g, constrainScope.c.f, 0.0f, 6)
    }
}
