package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block of the item card's title, linked to the leading icon reference.
 */
internal class ItemCardLeadingIconConstraints(
    private val leadingIcon: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * The middle call reads leadingIcon.end, so a new reference needs a new instance of this block.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(leadingIcon.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
