/*
 * Links top, start and bottom to the parent, centring the element vertically at the start edge; as
 * an object it needs no remember, unlike the title's block.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block of the item card's leading icon.
 */
internal object ItemCardIconConstraints :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
