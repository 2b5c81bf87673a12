package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block for the ad card: top of the parent with a 10dp margin, spanning the parent's start to end.
 */
object BackgroundCardConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // All three links anchor to this one scope.parent reference. Only the first carries a margin
        // (10dp); the other two use none.
        val c = scope.parent

        scope.top.linkTo(c.top, 10f.dp)
        scope.start.linkTo(c.start)
        scope.end.linkTo(c.end)
    }
}
