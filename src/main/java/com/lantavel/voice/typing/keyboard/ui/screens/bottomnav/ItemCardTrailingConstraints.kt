/*
 * Links top, end and bottom to the parent, so the element is centred vertically against the end
 * edge; as an object, one shared instance serves every composition.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block of the item card's trailing icon.
 */
internal object ItemCardTrailingConstraints :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
