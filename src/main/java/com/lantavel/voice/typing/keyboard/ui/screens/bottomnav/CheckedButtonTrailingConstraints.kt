package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block of the checked button that links only to the parent's anchors.
 */
internal object CheckedButtonTrailingConstraints : Function1<ConstrainScope, Unit> {
    /**
     * Matches ItemCardTrailingConstraints call for call; only the middle call differs from the
     * leading-icon variant.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
