/*
 * Places an item below the createKeyboard reference, at the parent's start and bottom.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CreateKeyboardConstraints(
    private val createKeyboard: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        // Linking to the reference rather than the parent stacks this item under it.
        constrainScope.top.linkTo(createKeyboard.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
