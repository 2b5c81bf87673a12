/*
 * Places an element horizontally centered in the parent and sitting just above descDetailRef, as a
 * ConstraintLayout constrain block.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DescDetailConstraints(val descDetailRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Only a 6 dp gap separates this element's bottom from the top of descDetailRef.
        constrainScope.bottom.linkTo(descDetailRef.top, 6.dp)
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
    }
}
