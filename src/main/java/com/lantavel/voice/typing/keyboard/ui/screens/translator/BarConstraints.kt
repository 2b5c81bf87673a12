package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstrainScope

// Links the item to the parent's start, end and bottom.
internal object BarConstraints : (ConstrainScope) -> Unit {
    /**
     * With no top link, the item keeps its own height and sits at the bottom.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        val p = constrainScope.parent
        constrainScope.start.linkTo(p.start)
        constrainScope.end.linkTo(p.end)
        constrainScope.bottom.linkTo(p.bottom)
    }
}
