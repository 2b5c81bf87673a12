/*
 * Constraint block that links a layout reference's top, start, end and bottom to the parent's
 * matching edges, which centres it both ways in the parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope

object KeyRowFirstConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val constrainedAnchor = constrainAs.parent
        constrainAs.top.linkTo(constrainedAnchor.top)
        constrainAs.start.linkTo(constrainedAnchor.start)
        constrainAs.end.linkTo(constrainedAnchor.end)
        constrainAs.bottom.linkTo(constrainedAnchor.bottom)
    }
}
