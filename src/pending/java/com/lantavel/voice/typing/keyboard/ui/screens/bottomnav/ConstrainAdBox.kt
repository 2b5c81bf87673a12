/*
 * Supplies the constraint block for an element placed below the reference and spanning its start
 * and end, then binds a layer built from the element's bottom and the ad box's bottom.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAdBox(
    private val adBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.reference.bottom)
        constrainScope.start.linkTo(constrainScope.reference.start)
        constrainScope.end.linkTo(constrainScope.reference.end)
        // The layer is built with both 12dp values, 4 and spread exactly as given, and is bound
        // under the name parent.
        constrainScope.addAndBindItem(
            binding = addLayerAndCreate(constrainScope.bottom, adBox.bottom, 12.dp, 12.dp, 4,
                "spread"
            ),
            name = "parent"
        )
    }
}
