/*
 * Constraint block for the top bar reference: it pins top, start and end to the parent, then sets
 * up the bottom through helpers from the ads package.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import androidx.constraintlayout.compose.ConstrainScope

internal object TopBarConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Links the reference's edges to the matching edges of the parent
        constrainAs.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            // The bottom edge, parent.bottom, 0.0f, 6 and "spread" are passed to addLayerAndCreate
            // and addAndBindItem, and how the bottom is placed is decided there.
            addAndBindItem(
                this,
                addLayerAndCreate(bottom, parent.bottom, 0.0f, 6, "spread"),
                "parent"
            )
        }
    }
}
