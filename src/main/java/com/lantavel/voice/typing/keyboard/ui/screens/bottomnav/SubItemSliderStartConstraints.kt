package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block used in the settings sub-item slider layout, linked to the parent's anchors.
 */
internal object SubItemSliderStartConstraints : Function1<ConstrainScope, Unit> {
    /**
     * Same three links as ItemCardIconConstraints, with the middle call issued last.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
