package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import sides.SideLinker
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links the scope's g, d and f to the f, c and e of its c reference.
 */
object ConstrainAsBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(
        constrainScope: ConstrainScope,
    ) {
        val reference = constrainScope.parent
        constrainScope.bottom.linkTo(reference.bottom)
        SideLinker.linkSides(
            constrainScope.start,
            reference.start,
        )
        SideLinker.linkSides(constrainScope.end, reference.end)
    }
}
