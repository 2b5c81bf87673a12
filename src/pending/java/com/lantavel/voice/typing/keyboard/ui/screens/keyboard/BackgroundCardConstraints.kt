package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import app.core.AnchorLinker
import layout.EdgeConstrainer
import x0.d_2

/**
 * Constraint block for the ad card: top of the parent with a 10dp margin, spanning the parent's start to end.
 */
object BackgroundCardConstraints : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        // All three links anchor to this one scope.c reference. Only the first carries a margin
        // (10dp); the other two use none.
        val c = scope.c

        AnchorLinker.linkEdge(scope.e, c.d, 10f.dp, 4)
        EdgeConstrainer.constrainEdge(scope.d, c.c, 0.dp, 6)
        EdgeConstrainer.constrainEdge(scope.f, c.e, 0.dp, 6)
    }
}
