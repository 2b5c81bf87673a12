package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the element 16dp below transSec and aligns it to the parent's start.
internal class ConstrainTransSec(
    private val transSec: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Only top and start are linked; bottom and end are left unconstrained.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // The last argument is the default-argument mask.
        constrainAs.top.linkTo(transSec.bottom, 16.dp)
        // The 0f margin puts the element flush with the parent's start edge.
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
