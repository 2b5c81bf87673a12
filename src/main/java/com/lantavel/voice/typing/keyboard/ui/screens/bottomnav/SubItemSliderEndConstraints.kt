package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block used in the settings sub-item slider layout, linked to the parent's anchors.
 */
internal object SubItemSliderEndConstraints : Function1<ConstrainScope, Unit> {
    /**
     * Same calls and arguments as ItemCardTrailingConstraints; keep the two in step if one
     * changes.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
