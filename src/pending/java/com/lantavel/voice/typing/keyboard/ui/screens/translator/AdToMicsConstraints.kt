/*
 * Constrains an element to sit directly below adBox and span the parent horizontally. It then
 * passes its bottom anchor, micsBox's top, 0 dp, 6 and "spread" to addLayerAndCreate, and binds
 * the result with "parent" through addAndBindItem.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

class AdToMicsConstraints(
    private val adBox: ConstrainedLayoutReference,
    private val micsBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit{
    override fun invoke(constraint : ConstrainScope) {
        constraint.top.linkTo(adBox.bottom)
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
        constraint.addAndBindItem(
            addLayerAndCreate(constraint.bottom, micsBox.top, 0.dp, 6,
                "spread"
            ), "parent"
        )
    }
}
