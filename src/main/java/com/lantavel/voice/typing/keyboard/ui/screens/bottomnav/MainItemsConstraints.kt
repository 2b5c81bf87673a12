package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints block placing a view at the top of the parent, above the main items
 */
internal class MainItemsConstraints(
    private val mainItems: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The bottom stops at the given reference's top; here that is adBox, so the column ends
        // where the ad card begins.
        constrainAs.bottom.linkTo(mainItems.top)
    }
}
