package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import app.core.AnchorLinker
import sides.SideLinker
import x0.d_2

/**
 * Links the scope's g, d and f to the f, c and e of its c reference.
 */
object ConstrainAsBlock : Function1<d_2, Unit> {
    override fun invoke(
        constrainScope: d_2,
    ) {
        val reference = constrainScope.c
        AnchorLinker.linkTo(constrainScope.g, reference.f)
        SideLinker.linkSides(
            constrainScope.d,
            reference.c,
        )
        SideLinker.linkSides(constrainScope.f, reference.e)
    }
}
