/*
 * Places an element between the parent's top and 5dp above the supplied ad box, horizontally
 * centered on the parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadAdBoxConstraintsCopy(private val adBox: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(adBox.top, 5.dp)
            // Without fillToConstraints the height would wrap content and float centered between
            // the top and the box.
            height = Dimension.fillToConstraints
        }
    }
}
