/*
 * Builds a ConstraintLayout constraint block that pins an element to the top, start and end of its
 * parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class EnableScreenAdBoxAltConstraints(private val adBox: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The bottom edge is not linked here. It goes, together with the top of adBox, through
        // addLayerAndCreate, and addAndBindItem then applies the result to this scope.
        addAndBindItem(scope, addLayerAndCreate(scope.bottom, adBox.top, 0.0f, 6, "spread"), "spread")
    }
}
