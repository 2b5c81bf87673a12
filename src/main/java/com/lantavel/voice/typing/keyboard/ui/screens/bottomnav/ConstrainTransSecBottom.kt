/*
 * Constraint block for ConstraintLayout that places a child 16 dp below the bottom of transSec and
 * pins its end edge to the parent's end, leaving its start unconstrained.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTransSecBottom(
    private val transSec: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(anchor = transSec.bottom, margin = 16.dp)
        constrainScope.end.linkTo(anchor = constrainScope.parent.end)
    }
}
