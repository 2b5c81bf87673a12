/*
 * Constrain block that places a child directly under the camera reference with no gap, aligned to
 * the parent's end edge; nothing links its start, so it keeps its content width.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CameraConstraint(
    private val camera: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(camera.bottom, 0.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 0.dp)
    }
}
