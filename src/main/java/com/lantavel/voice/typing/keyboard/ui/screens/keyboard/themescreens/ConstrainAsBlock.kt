/*
 * Constraint block that pins a composable to its parent's bottom edge and centres it horizontally
 * by linking both start and end to the parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainAsBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(
        constrainScope: ConstrainScope,
    ) {
        val reference = constrainScope.parent
        constrainScope.bottom.linkTo(reference.bottom)
        constrainScope.start.linkTo(reference.start)
        constrainScope.end.linkTo(reference.end)
    }
}
