/*
 * Fits an element into the vertical band between titleRef and descTitleRef, keeping 30 dp clear of
 * each, and centers it horizontally in the parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadDescriptionConstraints(val titleRef: ConstrainedLayoutReference, val descTitleRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(titleRef.bottom, 30.dp)
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
        constrainScope.bottom.linkTo(descTitleRef.top, 30.dp)
        // fillToConstraints stretches the height to the space left between the two anchors, so the
        // element grows or shrinks with that gap instead of using its measured height.
        constrainScope.height = Dimension.fillToConstraints
    }
}
