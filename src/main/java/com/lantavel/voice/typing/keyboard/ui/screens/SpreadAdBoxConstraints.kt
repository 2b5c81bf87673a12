/*
 * Lets an element occupy the space above a given ad box: top at the parent's top, bottom 5dp above
 * the box, centered horizontally.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadAdBoxConstraints(private val adBox: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(adBox.top, 5.dp)
            // fillToConstraints stretches the height over that span instead of wrapping content.
            height = Dimension.fillToConstraints
        }
    }
}
