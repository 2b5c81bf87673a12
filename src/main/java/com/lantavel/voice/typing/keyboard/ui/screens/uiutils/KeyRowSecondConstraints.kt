/*
 * Links a reference's start, end and bottom to the parent and leaves its top free, so it centres
 * horizontally and rests on the bottom edge.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope

object KeyRowSecondConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val constrainedAnchor = constrainAs.parent
        constrainAs.start.linkTo(constrainedAnchor.start)
        constrainAs.end.linkTo(constrainedAnchor.end)
        constrainAs.bottom.linkTo(constrainedAnchor.bottom)
    }
}
