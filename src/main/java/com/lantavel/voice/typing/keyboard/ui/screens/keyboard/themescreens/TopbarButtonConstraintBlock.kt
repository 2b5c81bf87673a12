/*
 * Constrains a ConstraintLayout child to span the full parent width. Vertically it fills the gap
 * from the top bar's bottom to 5 dp above the button's top.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TopbarButtonConstraintBlock(
    private val topbarRef: ConstrainedLayoutReference,
    private val buttonRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topbarRef.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(buttonRef.top, margin = 5.dp)
        // fillToConstraints sizes the height to the gap between the two vertical links, so moving
        // either reference resizes this child.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.matchParent
    }
}
