/*
 * Builds a constraint block that places an element 10 dp below adBox and links it to both sides of
 * the parent. Its bottom edge and the parent's bottom are handed to the ads helpers with "spread".
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class EnableScreenAdBoxConstraints(private val adBox: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The 10 dp is the only margin set, and adBox must belong to the same ConstraintLayout as
        // this element.
        scope.top.linkTo(adBox.bottom, 10.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        addAndBindItem(scope, addLayerAndCreate(scope.bottom, scope.parent.bottom, 0.0f, 6, "spread"), "spread")
    }
}
