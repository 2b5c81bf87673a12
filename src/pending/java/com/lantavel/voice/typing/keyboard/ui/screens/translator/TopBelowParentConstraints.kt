package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import app.core.AnchorLinker
import model.EdgeLinker

/**
 * Places the top 10dp below the parent's top, with start and end flush to the parent's edges.
 */
object TopBelowParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraint : ConstrainScope) {
        val parentBuffer = constraint.parent
        AnchorLinker.linkVertical(constraint.top, parentBuffer.top, 10.dp, 4)
        EdgeLinker.linkHorizontal(constraint.start, parentBuffer.start, 0.dp, 6)
        EdgeLinker.linkHorizontal(constraint.end, parentBuffer.end, 0.dp, 6)
    }
}
