/*
 * Constraint block for the preview content in a ConstraintLayout. The content spans the parent's
 * full width and, because fillToConstraints lets the height follow the two vertical links,
 * stretches from the parent's top down to 10 dp above the ad box.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PreviewThemeScreen4_1_1_1(private val adBox: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(adBox.top, 10.dp)
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.matchParent
    }
}
