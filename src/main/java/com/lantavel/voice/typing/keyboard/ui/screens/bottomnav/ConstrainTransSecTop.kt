/*
 * Constraint block that places a child 16 dp below the bottom of transSec and pins its start edge
 * to the parent's start, mirroring the end-pinned block.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTransSecTop(
    private val transSec: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(anchor = transSec.bottom, margin = 16.dp)
        constrainScope.start.linkTo(anchor = constrainScope.parent.start)
    }
}
