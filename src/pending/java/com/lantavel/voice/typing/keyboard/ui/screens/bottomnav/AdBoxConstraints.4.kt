/*
 * Constraint block for a ConstraintLayout child. It places the child below the parent's bottom
 * edge and spans it across the parent's width. It then passes its own bottom and the ad box's
 * bottom, with 10 dp values, to the ads helpers.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class AdBoxConstraints(
    private val adBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        val bottom = parent.bottom
        // The top links to the parent's bottom, not its top, so the child starts at the parent's
        // lower edge.
        scope.top.linkTo(bottom)
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        addAndBindItem(
            constrainAs = scope,
            constrain = addLayerAndCreate(scope.bottom, adBox.bottom, 10.dp, 10.dp.value, 4,
                "spread"
            ),
            item = "parent"
        )
    }
}
