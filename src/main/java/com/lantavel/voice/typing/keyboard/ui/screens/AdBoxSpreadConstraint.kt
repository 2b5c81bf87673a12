/*
 * Lays out an element that spans the parent's width in the space between an ad box and a bottom
 * sheet. An instance is passed where a constrainAs block is expected, and invoke runs inside that
 * scope.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AdBoxSpreadConstraint(private val adBox: ConstrainedLayoutReference, private val bottomSheet: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            adBox.bottom,
        )


        constrainAs.start.linkTo(
            constrainAs.parent.start,
        )
        constrainAs.end.linkTo(
            constrainAs.parent.end,
        )
        // Both vertical links are needed for fillToConstraints to give a height; with only one of
        // them the element has no second edge to stretch to.
        constrainAs.bottom.linkTo(
            bottomSheet.top,
        )
        // Stretch over the space between the ad box and the bottom sheet
        constrainAs.height = Dimension.fillToConstraints
    }
}
