/*
 * Pins a composable to its parent's top with a 10 dp margin and links both its start and end to
 * the parent's edges, which centers it horizontally.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            top.linkTo(constraints.parent.top, margin = 10.dp)
            constraints.start.linkTo(constraints.parent.start)
            constraints.end.linkTo(constraints.parent.end)
        }
    }
}
