/*
 * Pins a constrained element to the parent's bottom edge and centers it horizontally by linking
 * both its start and end to the parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope

internal class BottomConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val parentRef = constrainScope.parent
        constrainScope.bottom.linkTo(parentRef.bottom)
        constrainScope.start.linkTo(parentRef.start)
        constrainScope.end.linkTo(parentRef.end)
    }
}
