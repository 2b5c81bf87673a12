/*
 * Constrain block that pins a ConstraintLayout child to the parent's top, start and end edges,
 * with its bottom 16dp above the top of adBox.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AdBoxConstraint(
    private val adBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, 0.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, 0.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 0.dp)

        constrainAs.bottom.linkTo(adBox.top, 16.dp)
        // fillToConstraints stretches the height across the whole gap between the parent top and
        // that 16dp margin, instead of wrapping content.
        constrainAs.height = Dimension.fillToConstraints
    }
}
