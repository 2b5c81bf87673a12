/*
 * Fills the space from 16 dp below the parent's top down to 16 dp above the adBox reference,
 * centered horizontally in the parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AdBoxConstraints(val adBox: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.top.linkTo(parent.top, 16.dp)
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
        constrainScope.bottom.linkTo(adBox.top, 16.dp)
        // The height stretches to the space between those two anchors, so a taller adBox leaves
        // less room for this element.
        constrainScope.height = Dimension.fillToConstraints
    }
}
