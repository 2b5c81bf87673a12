package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope

// Pins the second row to the start, end and bottom of the parent.
internal object ConstrainAnchorsTwo : (ConstrainScope) -> Unit {

    /**
     * With no top link, this row rests on the parent's bottom, centred horizontally.
     */
    override fun invoke(c: ConstrainScope) {
        val parent = c.parent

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
