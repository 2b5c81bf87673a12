/*
 * Constraint block for a ConstraintLayout child: it sits directly below the keyStyle reference and
 * is pinned to the parent's end and bottom edges.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainKeyStyleLinks(
    private val keyStyle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(keyStyle.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
