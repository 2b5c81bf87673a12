/*
 * Places an element horizontally centered in the parent and stacked above buttonRef, as a block
 * passed to a ConstraintLayout constrain call.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ButtonConstraints(val buttonRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // The 60 dp margin keeps this element's bottom that far above the top of buttonRef.
        constrainScope.bottom.linkTo(buttonRef.top, 60.dp)
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
    }

}
