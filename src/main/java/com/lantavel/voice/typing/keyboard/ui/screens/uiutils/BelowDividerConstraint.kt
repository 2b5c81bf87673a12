package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Mirror of AboveDividerConstraint: d links to centerDivider.end, f to the parent, so both sides
 * meet at the divider's e edge.
 */
internal class BelowDividerConstraint(
    private val centerDivider: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
    override fun invoke(setupConstraints: ConstrainScope) {
        val parent = setupConstraints.parent
        setupConstraints.top.linkTo(parent.top)
        setupConstraints.bottom.linkTo(parent.bottom)
        // Starts at the center divider instead of the parent.
        setupConstraints.start.linkTo(centerDivider.end)
        setupConstraints.end.linkTo(parent.end)
    }
}
