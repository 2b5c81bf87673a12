/*
 * Builds a constraint block that starts an element directly below bgImage and links it to both
 * sides of the parent. Its bottom edge and the parent's bottom are passed to the ads helpers with
 * "wrap" and "parent".
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class EnableScreenBgImageAltConstraints(private val bgImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(bgImage.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        addAndBindItem(scope, addLayerAndCreate(scope.bottom, scope.parent.bottom, 0.0f, 6, "wrap"), "parent")
    }
}
