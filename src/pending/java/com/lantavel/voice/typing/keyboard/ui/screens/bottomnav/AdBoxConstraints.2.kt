/*
 * Pins an item across the parent's top, start and end. It then hands the item's bottom edge and
 * adBox's top edge to the ads helpers addLayerAndCreate and addAndBindItem.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AdBoxConstraints(
    private val adBox: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // The result of this call is needed by the next one, so the two calls must stay in this
        // order.
        val addLayerAndCreate = addLayerAndCreate(constrainScope.bottom, adBox.top, 10.dp, 10.dp, 4, "spread")
        addAndBindItem(constrainScope, addLayerAndCreate, "spread")
    }
}
