/*
 * Fills the space below the given reference down to the parent's bottom, starting 10dp under it
 * and centered horizontally.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EnableScreenAdBoxConstraints(private val adBox: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(adBox.bottom, margin = 10.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // The height stretches with the free space, so a 200dp gap below the reference leaves
            // a 190dp child.
            height = Dimension.fillToConstraints
        }
    }
}
