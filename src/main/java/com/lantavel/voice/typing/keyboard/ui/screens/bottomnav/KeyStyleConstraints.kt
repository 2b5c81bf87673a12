/*
 * Places an item below the keyStyle reference, at the parent's end and bottom. It is the end-side
 * twin of the create keyboard block.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class KeyStyleConstraints(
    private val keyStyle: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        // Links to the reference's bottom, not to the parent's top.
        constrainScope.top.linkTo(keyStyle.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
