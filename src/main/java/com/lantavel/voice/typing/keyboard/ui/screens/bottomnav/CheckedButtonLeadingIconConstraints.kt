package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block of the checked button that links to the parent and to the given leading icon reference.
 */
internal class CheckedButtonLeadingIconConstraints(
    private val leadingIcon: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Same three calls as the trailing block except the middle one, which targets leadingIcon.end
     * instead of a parent anchor.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(leadingIcon.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
