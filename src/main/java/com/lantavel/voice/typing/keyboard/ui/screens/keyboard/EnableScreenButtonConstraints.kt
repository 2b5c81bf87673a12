/*
 * Places a child horizontally centered in the parent, with its bottom 60dp above the given
 * reference's top, so the child sits directly over that reference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnableScreenButtonConstraints(private val buttonRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(buttonRef.top, margin = 60.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
