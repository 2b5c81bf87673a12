/*
 * Supplies the constraint block for a ConstraintLayout child that spans the parent's full width,
 * from the parent's top down to 5 dp above adBox.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAdBoxBlock(private val adBox: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Fill the space between the parent's top and the ad box
            bottom.linkTo(adBox.top, margin = 5.dp)
            // fillToConstraints makes the height follow the top and bottom links rather than the
            // content, so it changes whenever adBox moves.
            height = Dimension.fillToConstraints
            width = Dimension.matchParent
        }
    }
}
