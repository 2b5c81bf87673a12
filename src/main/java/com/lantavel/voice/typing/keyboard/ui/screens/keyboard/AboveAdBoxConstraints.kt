/*
 * Constraint rules for a Compose ConstraintLayout child placed above the ad box: top, start and
 * end are pinned to the parent, and the bottom is passed with the ad box's top edge to
 * addLayerAndCreate and addAndBindItem.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class AboveAdBoxConstraints(private val adBox: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Bottom is linked to the ad box together with the "spread" and "parent" dimensions
        addAndBindItem(scope, addLayerAndCreate(scope.bottom, adBox.top, 0f, 6, "spread"), "parent")
    }
}
