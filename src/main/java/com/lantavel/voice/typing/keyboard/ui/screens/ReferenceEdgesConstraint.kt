/*
 * Pins an element to the parent's start, end and bottom with no top link, so it sits on the bottom
 * edge at its own height.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.ConstrainScope

object ReferenceEdgesConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            constrainAs.parent.start,
        )
        constrainAs.end.linkTo(
            constrainAs.parent.end,

            )
        constrainAs.bottom.linkTo(
            constrainAs.parent.bottom,

        )

    }
}
