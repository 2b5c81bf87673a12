/*
 * Supplies a ConstraintLayout constrain block, invoked with one element's ConstrainScope, that
 * positions that element relative to the preview reference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PreviewTopConstraint(
    private val previewRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope): Unit {
        // The top edge sits 16 dp below the preview's bottom edge.
        constrainScope.top.linkTo(
            previewRef.bottom,
            16.0.dp
        )
        // Linking start and end both to the parent centers the element horizontally.
        constrainScope.start.linkTo(
            constrainScope.parent.start
        )
        constrainScope.end.linkTo(
            constrainScope.parent.end
        )
    }
}
