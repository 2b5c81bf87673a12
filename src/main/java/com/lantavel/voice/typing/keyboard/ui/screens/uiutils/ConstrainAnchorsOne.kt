package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope

// Pins the first key row to all four edges of the parent.
internal object ConstrainAnchorsOne : (ConstrainScope) -> Unit {

    /**
     * With both top and bottom linked, the row centres vertically instead of sticking to one edge.
     */
    override fun invoke(c: ConstrainScope) {
        val parent = c.parent

        c.top.linkTo(
            anchor = parent.top
        )

        c.start.linkTo(
            anchor = parent.start
        )

        c.end.linkTo(
            anchor = parent.end
        )

        c.bottom.linkTo(
            anchor = parent.bottom
        )
    }
}
