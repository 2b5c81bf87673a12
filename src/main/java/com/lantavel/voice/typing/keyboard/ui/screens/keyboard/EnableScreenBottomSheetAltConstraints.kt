/*
 * Builds a constraint block that pins an element to the parent's top, start and end. It passes the
 * element's bottom edge, together with the top of bottomSheet, to the ads helpers with "spread".
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class EnableScreenBottomSheetAltConstraints(private val bottomSheet: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        addAndBindItem(scope, addLayerAndCreate(scope.bottom, bottomSheet.top, 0.0f, 6, "spread"), "spread")
    }
}
