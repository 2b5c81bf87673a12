/*
 * Constraint block that pins a composable to its parent's start, end and bottom, so it sits
 * horizontally centred on the bottom edge.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.ConstrainScope

internal object BoardingButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
