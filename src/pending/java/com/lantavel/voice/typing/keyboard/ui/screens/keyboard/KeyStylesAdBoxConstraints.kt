/*
 * Constraint lambda that places a layout item directly below an ad box and centers it horizontally
 * within the parent. The ad box reference is fixed when the lambda is built.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

// region Ad Box Constraints Lambda
class KeyStylesAdBoxConstraints(private val  adBox:  ConstrainedLayoutReference ) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(adBox.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The bottom edge goes through the ads-package helpers, which receive the parent's bottom
        // anchor.
        scope.addAndBindItem(scope.bottom.addLayerAndCreate(scope.parent.bottom, 0f, 6, "spread"), "parent")


    }

}
// endregion
