package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import app.core.t_2
import app.model.a_2
import x0.d_2

/**
 * Constraint block used in the settings sub-item slider layout, linked to the parent's anchors.
 */
internal object SubItemSliderStartConstraints : Function1<d_2, Unit> {
    /**
     * Same three links as ItemCardIconConstraints, with the middle call issued last.
     */
    override fun invoke(constrainAs: d_2) {
        with(constrainAs) {
            t_2.p(e, c.d, 0.0f, 6)
            t_2.p(g, c.f, 0.0f, 6)
            a_2.x(d, c.c, 0.0f, 6)
        }
    }
}
