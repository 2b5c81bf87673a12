package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.core.AnchorLinker
import app.model.ConstraintHelper
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

/**
 * Same links as EnableScreenBgImageConstraints: under bgImage, full width, down to the parent's
 * bottom.
 */
internal class EnableScreenBgImageAltConstraints(private val bgImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        AnchorLinker.linkTo(scope.top, bgImage.bottom)
        ConstraintHelper.linkTo(scope.start, scope.parent.start)
        ConstraintHelper.linkTo(scope.end, scope.parent.end)
        addAndBindItem(scope, addLayerAndCreate(scope.bottom, scope.parent.bottom, 0.0f, 6, "wrap"), "parent")
    }
}
