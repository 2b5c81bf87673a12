/*
 * Pins a ConstraintLayout child to its parent's start, end and bottom, so it is centred
 * horizontally and anchored at the bottom.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentEdges : (ConstrainScope) -> Unit{
    override fun invoke(constrainAsBtnsLeft: ConstrainScope) {
        constrainAsBtnsLeft.apply {
            val ctaParent = parent
            start.linkTo(ctaParent.start)
            end.linkTo(ctaParent.end)
            bottom.linkTo(ctaParent.bottom)
        }
    }
}
