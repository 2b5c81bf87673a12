package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class KeysModSoundsTitleConstraints(
    private val leadingIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Unlike the box, scope.start is tied to the icon reference, so the title's position depends on
     * the icon.
     */
    override fun invoke(scope: ConstrainScope) {
        val iconAnchor = leadingIcon.end
        scope.start.linkTo(iconAnchor)
        val parent = scope.parent
        val parentStart = parent.top
        scope.top.linkTo(parentStart)
        scope.bottom.linkTo(parent.bottom)
    }
}
