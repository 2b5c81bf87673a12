/*
 * Constraint block for a layout item that sits directly below the adBox reference and spans the
 * parent's full width down to its bottom edge.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class LanguageSelectionAdBoxConstraints(
    val adBox: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(adBox.bottom, margin = 0.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // fillToConstraints sets the height to the gap between adBox's bottom and the parent's
            // bottom, so the item shrinks as the ad grows.
            height = Dimension.fillToConstraints
        }
    }
}
