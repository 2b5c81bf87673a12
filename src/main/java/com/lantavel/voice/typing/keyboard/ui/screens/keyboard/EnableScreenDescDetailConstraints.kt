/*
 * Stacks a child just above the given reference: its bottom is linked 6dp above the reference's
 * top, and its start and end are linked to the parent so it stays centered.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EnableScreenDescDetailConstraints(private val descDetailRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(descDetailRef.top, margin = 6.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
