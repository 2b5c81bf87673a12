/*
 * Supplies ConstraintLayout constraints as a function object, with the given ad box reference as
 * the lower anchor and the parent as the top and side anchors.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Stretches the content from the top of the parent down to the ad box.
internal class AdBoxConstraints(
    private val adBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(adBox.top)
        // Height spans the linked gap rather than wrapping content.
        constrainScope.height = Dimension.fillToConstraints
    }
}
