package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import app.core.t_2
import app.model.a_2
import x0.d_2

/**
 * Constraint block of the checked button that links only to the parent's anchors.
 */
internal object CheckedButtonTrailingConstraints : Function1<d_2, Unit> {
    /**
     * Matches ItemCardTrailingConstraints call for call; only the middle call differs from the
     * leading-icon variant.
     */
    override fun invoke(constrainAs: d_2) {
        with(constrainAs) {
            t_2.p(e, c.d, 0.0f, 6)
            a_2.x(f, c.e, 0.0f, 6)
            t_2.p(g, c.f, 0.0f, 6)
        }
    }
}
