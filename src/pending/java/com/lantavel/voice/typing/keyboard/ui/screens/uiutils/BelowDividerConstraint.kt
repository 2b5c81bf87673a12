package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import app.core.t_2
import app.model.a_2
import x0.ConstrainScope
import x0.ConstrainedLayoutReference

/**
 * Mirror of AboveDividerConstraint: d links to centerDivider.e, f to the parent, so both sides
 * meet at the divider's e edge.
 */
internal class BelowDividerConstraint(
    private val centerDivider: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
    override fun invoke(setupConstraints: ConstrainScope) {
        val parent = setupConstraints.c
        t_2.p(setupConstraints.e, parent.d, 0.0f, 6)
        t_2.p(setupConstraints.g, parent.f, 0.0f, 6)
        // Starts at the center divider instead of the parent.
        a_2.x(setupConstraints.d, centerDivider.e, 0.0f, 6)
        a_2.x(setupConstraints.f, parent.e, 0.0f, 6)
    }
}
