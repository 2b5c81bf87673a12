package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CameraConstraint(private val camera: ConstrainedLayoutReference)
    : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Unqualified names below resolve against the scope passed in.
        with(scope) {
            top.linkTo(camera.bottom)
            end.linkTo(parent.end)
        }
    }
}
