/*
 * Pins a constrained element to the parent's top with a 10dp margin and centres it horizontally.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object SkipButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = 10.dp
        )
        // Linking both start and end to the parent's edges centres the element between them.
        scope.start.linkTo(
            anchor = scope.parent.start
        )
        scope.end.linkTo(
            anchor = scope.parent.end
        )
    }
}
