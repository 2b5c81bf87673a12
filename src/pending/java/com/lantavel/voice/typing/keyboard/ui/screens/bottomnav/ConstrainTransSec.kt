package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import app.core.AnchorLinker
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.model.ConstraintHelper

// Places the element 16dp below transSec and aligns it to the parent's start.
internal class ConstrainTransSec(
    private val transSec: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Only top and start are linked; bottom and end are left unconstrained.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // The last argument is the default-argument mask.
        AnchorLinker.linkTo(
            constrainAs.top,
            transSec.bottom,
            16.dp,
            4,
        )
        // The 0f margin puts the element flush with the parent's start edge.
        ConstraintHelper.linkToStart(
            constrainAs.start,
            constrainAs.parent.start,
            0f,
            6,
        )
    }
}
