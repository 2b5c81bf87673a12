/*
 * Constrains an element to the parent's start, end and bottom with no top link, so it sits at the
 * bottom, centred between the start and end edges.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope

object EnableScreenConstrainAs : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val constrainedLayoutReference = constrainScope.parent
        val anchor = constrainedLayoutReference.start
        constrainScope.start.linkTo(anchor)
        constrainScope.end.linkTo(constrainedLayoutReference.end)
        constrainScope.bottom.linkTo(constrainedLayoutReference.bottom)
    }
}
