/*
 * Constrain block placing a child 16dp below the transSec reference and aligned to the parent's
 * end edge; nothing links its start or bottom, so its size comes from its content.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TransSecConstraint(
    private val transSec: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(transSec.bottom, 16.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 0.dp)
    }
}
