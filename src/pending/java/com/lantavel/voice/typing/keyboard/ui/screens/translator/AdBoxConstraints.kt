package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

// Links the item to the parent's top, start and end, and its bottom to the top of the ad box.
internal class AdBoxConstraints(
    private val adBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * adBox must belong to the same ConstraintLayout; its top is the anchor for this item's
     * bottom.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        val p = constrainScope.parent
        constrainScope.top.linkTo(p.top)
        constrainScope.start.linkTo(p.start)
        constrainScope.end.linkTo(p.end)

        val barHelper = adBox
        constrainScope.addAndBindItem(
            constrainScope.bottom.addLayerAndCreate(barHelper.top, 0.0f, 6, "spread"),
            "parent",
        )
    }
}
