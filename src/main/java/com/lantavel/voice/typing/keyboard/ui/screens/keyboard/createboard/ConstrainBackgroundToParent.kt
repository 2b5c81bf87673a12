/*
 * Pins a background element to its ConstraintLayout parent through the given ConstrainScope.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import androidx.constraintlayout.compose.ConstrainScope

fun ConstrainBackgroundToParent(constrainAs: ConstrainScope): Unit {
    with(constrainAs) {
        val parentAnchor = parent.top

        // Links the element's anchors to those of the parent
        top.linkTo(parentAnchor)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // The bottom edge goes to these helpers together with parent.bottom, rather than being
        // linked directly like the top, start and end edges.
        addAndBindItem(
            this,
            addLayerAndCreate(bottom, parent.bottom, 0f, 6, "spread"),
            "parent"
        )
    }
}
