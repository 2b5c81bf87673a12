package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import app.core.t_2
import app.model.a_2
import x0.d_2

internal object TrailingAnchorConstraints : Function1<d_2, Unit> {

    /**
     * Sets only the e and f anchors. LeadingAnchorConstraints sets d in place of f.
     */
    override fun invoke(constrainScope: d_2) {
        t_2.p(constrainScope.e, constrainScope.c.d, 0.0f, 6)
        a_2.x(constrainScope.f, constrainScope.c.e, 0.0f, 6)
    }
}
