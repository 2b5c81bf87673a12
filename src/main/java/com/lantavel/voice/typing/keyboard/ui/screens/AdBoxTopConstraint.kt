/*
 * Places an element across the parent's width, between the parent's top and the top of the ad box.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdBoxTopConstraint(private val adBox: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            constrainAs.parent.top,
        )

        constrainAs.start.linkTo(
            constrainAs.parent.start,
        )
        constrainAs.end.linkTo(
            constrainAs.parent.end,

            )

        // No height is set, so the element keeps its measured height, and the 10 dp margin always
        // leaves a gap above the ad box.
        constrainAs.bottom.linkTo(
            adBox.top,
            margin = 10.dp
        )
    }
}
