/*
 * ConstraintLayout rules for the element above the ad box: it spans the parent's full width and
 * stretches from the parent top to 10dp above adBox's top.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AdBoxConstraints(private val adBox: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
        override fun invoke(scope: ConstrainScope) {
            with(scope) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(adBox.top, 10.dp)
                // fillToConstraints lets the height shrink to whatever space the ad box leaves
                // free.
                height = Dimension.fillToConstraints
                width = Dimension.matchParent
            }
        }
}
