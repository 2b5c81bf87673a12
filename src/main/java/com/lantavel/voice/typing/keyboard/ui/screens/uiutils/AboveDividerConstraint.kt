package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Same links as NoDividerConstraint except f targets centerDivider.end; BelowDividerConstraint
 * redirects d there instead.
 */
internal class AboveDividerConstraint(
    private val centerDivider: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
    override fun invoke(setupConstraints: ConstrainScope) {
        val parent = setupConstraints.parent
        setupConstraints.top.linkTo(parent.top)
        setupConstraints.bottom.linkTo(parent.bottom)
        setupConstraints.start.linkTo(parent.start)
        // Ends at the center divider instead of the parent.
        setupConstraints.end.linkTo(centerDivider.end)
    }
}
