/*
 * Positions a composable ten dp below the ad box and spans it across the parent's width. It then
 * passes its bottom edge and the parent's bottom through the ad helpers and binds the result back
 * into the same scope.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AdBoxConstraints(private val adBox: ConstrainedLayoutReference) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // Only this link has a margin (10.dp) and passes 4. The others use 0.dp and 6.
            top.linkTo(adBox.bottom, 10.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The helper result feeds straight into addAndBindItem, so the layer is always created
            // before it is bound.
            addAndBindItem(this, addLayerAndCreate(bottom, parent.bottom, 0.dp, 6, "spread"), "parent")
        }
    }
}
