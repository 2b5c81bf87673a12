package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import app.core.t_2
import app.model.a_2
import x0.d_2

internal object LeadingAnchorConstraints : Function1<d_2, Unit> {

    /**
     * Sets only the e and d anchors. The mirror image is TrailingAnchorConstraints, which sets e
     * and f.
     */
    override fun invoke(constrainScope: d_2) {
        t_2.p(constrainScope.e, constrainScope.c.d, 0.0f, 6)
        a_2.x(constrainScope.d, constrainScope.c.c, 0.0f, 6)
    }
}
