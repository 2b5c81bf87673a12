/*
 * Pins an element to the bottom of its parent, centered horizontally by linking both start and end
 * edges.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.ConstrainScope

private object AdLabelConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
