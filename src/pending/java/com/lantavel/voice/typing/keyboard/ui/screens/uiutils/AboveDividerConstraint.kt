package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import app.core.t_2
import app.model.a_2
import x0.ConstrainScope
import x0.ConstrainedLayoutReference

/**
 * Same links as NoDividerConstraint except f targets centerDivider.e; BelowDividerConstraint
 * redirects d there instead.
 */
internal class AboveDividerConstraint(
    private val centerDivider: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
    override fun invoke(setupConstraints: ConstrainScope) {
        val parent = setupConstraints.c
        t_2.p(setupConstraints.e, parent.d, 0.0f, 6)
        t_2.p(setupConstraints.g, parent.f, 0.0f, 6)
        a_2.x(setupConstraints.d, parent.c, 0.0f, 6)
        // Ends at the center divider instead of the parent.
        a_2.x(setupConstraints.f, centerDivider.e, 0.0f, 6)
    }
}
