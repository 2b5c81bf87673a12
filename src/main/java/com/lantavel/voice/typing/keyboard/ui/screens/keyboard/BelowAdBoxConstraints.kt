/*
 * Constraint rules for the child placed below the ad box: its top follows the ad box's bottom, and
 * start and end are pinned to the parent. Its bottom is passed with the parent's bottom edge to
 * the ads helpers.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

private class BelowAdBoxConstraints(private val adBox: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(adBox.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Bottom is linked to the parent together with the "spread" and "parent" dimensions
        addAndBindItem(scope, addLayerAndCreate(scope.bottom, scope.parent.bottom, 0f, 6, "spread"), "parent")
    }

}
