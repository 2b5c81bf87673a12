package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import app.core.t_2
import app.model.a_2
import x0.d_2
import x0.e_2

/**
 * Constraint block of the item card's title, linked to the leading icon reference.
 */
internal class ItemCardLeadingIconConstraints(
    private val leadingIcon: e_2,
) : Function1<d_2, Unit> {
    /**
     * The middle call reads leadingIcon.e, so a new reference needs a new instance of this block.
     */
    override fun invoke(constrainAs: d_2) {
        with(constrainAs) {
            t_2.p(e, c.d, 0.0f, 6)
            a_2.x(d, leadingIcon.e, 0.0f, 6)
            t_2.p(g, c.f, 0.0f, 6)
        }
    }
}
