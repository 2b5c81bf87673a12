package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.core.AnchorLinker
import app.model.ConstraintHelper
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

/**
 * Starts directly under bgImage with no margin and runs to the parent's bottom, using "wrap" and
 * "parent" where the others use "spread".
 */
internal class EnableScreenBgImageConstraints(private val bgImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        AnchorLinker.linkTo(scope.top, bgImage.bottom)
        ConstraintHelper.linkTo(scope.start, scope.parent.start)
        ConstraintHelper.linkTo(scope.end, scope.parent.end)
        addAndBindItem(scope, addLayerAndCreate(scope.bottom, scope.parent.bottom, 0.0f, 6, "wrap"), "parent")
    }
}
