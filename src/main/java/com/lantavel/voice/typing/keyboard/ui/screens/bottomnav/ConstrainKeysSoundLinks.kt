/*
 * Constraint block that aligns a ConstraintLayout child to the parent's end edge and sets no top
 * or start link.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainKeysSoundLinks(
    private val keysSound: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            // Anchoring the bottom to keysSound's top stacks this child directly above that
            // reference.
            bottom.linkTo(keysSound.top)
        }
    }
}
