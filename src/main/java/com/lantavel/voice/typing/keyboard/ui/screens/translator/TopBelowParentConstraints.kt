/*
 * A ConstraintLayout constraint block that places an element 10 dp below the parent's top and
 * centres it horizontally by linking both its start and end to the parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopBelowParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraint : ConstrainScope) {
        val parentBuffer = constraint.parent
        constraint.top.linkTo(parentBuffer.top, 10.dp)
        constraint.start.linkTo(parentBuffer.start)
        constraint.end.linkTo(parentBuffer.end)
    }
}
