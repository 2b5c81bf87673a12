package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.constraintlayout.compose.ConstrainScope

// Pins the element to the bottom edge of the parent, spanning its width.
internal object BottomEdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit {
        // Width keeps its default wrap-content size. Linking both sides centers it horizontally,
        // and height stays its own.
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
