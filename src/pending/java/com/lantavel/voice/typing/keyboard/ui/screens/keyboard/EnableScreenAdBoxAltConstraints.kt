package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.core.AnchorLinker
import app.model.ConstraintHelper
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

/**
 * Places the element above adBox, from the parent's top to adBox's top, rather than below it as
 * EnableScreenAdBoxConstraints does.
 */
internal class EnableScreenAdBoxAltConstraints(private val adBox: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        AnchorLinker.linkTo(scope.top, scope.parent.top)
        ConstraintHelper.linkTo(scope.start, scope.parent.start)
        ConstraintHelper.linkTo(scope.end, scope.parent.end)
        addAndBindItem(scope, addLayerAndCreate(scope.bottom, adBox.top, 0.0f, 6, "spread"), "spread")
    }
}
