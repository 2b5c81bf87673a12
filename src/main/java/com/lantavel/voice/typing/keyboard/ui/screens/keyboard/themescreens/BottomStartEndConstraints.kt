/*
 * A reusable constrainAs block that centres a child horizontally by linking its start and end to
 * the parent, and pins its bottom 10 dp above the parent's bottom.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object BottomStartEndConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 10.dp)
    }

}
