/*
 * Fits a child between two references, 30dp under the first one's bottom and 30dp over the second
 * one's top, centered horizontally.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EnableScreenTitleConstraints(private val titleRef: ConstrainedLayoutReference,
                                   private val descTitleRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(titleRef.bottom, margin = 30.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(descTitleRef.top, margin = 30.dp)
            // The height stretches to span that gap instead of wrapping content, so a 300dp gap
            // between the references gives a 240dp child.
            height = Dimension.fillToConstraints
        }
    }
}
