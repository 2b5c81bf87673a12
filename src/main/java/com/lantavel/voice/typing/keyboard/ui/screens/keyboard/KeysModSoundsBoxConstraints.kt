package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope

internal object KeysModSoundsBoxConstraints : (ConstrainScope) -> Unit {
    /**
     * Ties scope.start, e and g to parent anchors, each with zero margin.
     */
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        val parentAnchor = parent.start
        scope.start.linkTo(parentAnchor)
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
    }
}
