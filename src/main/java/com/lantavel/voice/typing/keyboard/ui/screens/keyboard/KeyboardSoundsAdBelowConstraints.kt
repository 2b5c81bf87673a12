/*
 * Constrains a layout child to the area between the ad box and the parent's bottom edge, at full
 * parent width, leaving a 5 dp gap under the box.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class KeyboardSoundsAdBelowConstraints(
    private val adBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(adBox.bottom, 5.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        // The height comes from the two vertical links, not from the content, so the child fills
        // whatever space is left under the ad.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.matchParent
    }
}
