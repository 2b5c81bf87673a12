package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints block placing a view below the ad box, down to the bottom of the parent
 */
internal class AdBoxConstraints(
    private val adBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Top sits 10dp below adBox and bottom at the parent's bottom; fillToConstraints makes the
        // height the gap between them, and the width matches the parent.
        constrainAs.top.linkTo(adBox.bottom, 10.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.matchParent
        constrainAs.height = Dimension.fillToConstraints
    }
}
