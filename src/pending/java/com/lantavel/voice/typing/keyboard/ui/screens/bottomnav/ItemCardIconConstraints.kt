package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import app.core.t_2
import app.model.a_2
import x0.d_2

/**
 * Constraint block of the item card's leading icon.
 */
internal object ItemCardIconConstraints :
    Function1<d_2, Unit> {
    /**
     * Unlike the title block, the middle call targets a parent anchor, not another reference.
     */
    override fun invoke(constrainAs: d_2) {
        with(constrainAs) {
            t_2.p(e, c.d, 0.0f, 6)
            a_2.x(d, c.c, 0.0f, 6)
            t_2.p(g, c.f, 0.0f, 6)
        }
    }
}
