/*
 * Constrains a layout child to fill the space from the parent's top down to the top of the ad box,
 * at full parent width, so the content sits directly above the ad with no gap.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class KeyboardSoundsAdTopConstraints(
    private val adBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(adBox.top)
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.matchParent
    }
}
