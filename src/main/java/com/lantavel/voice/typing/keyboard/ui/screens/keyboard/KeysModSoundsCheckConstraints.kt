package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope

internal object KeysModSoundsCheckConstraints : (ConstrainScope) -> Unit {
    /**
     * Uses scope.end instead of scope.start, tied to parent.end; the other two links match the box.
     */
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        val bot = parent.end
        scope.end.linkTo(bot)
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
    }
}
