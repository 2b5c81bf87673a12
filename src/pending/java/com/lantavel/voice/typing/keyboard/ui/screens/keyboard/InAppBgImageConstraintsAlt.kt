package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.ComposeAdHelpersKt

internal class InAppBgImageConstraintsAlt(
    private val bgImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Begins below bgImage, not the parent top; the bottom edge pairs with the parent's bottom
     * under "wrap".
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(bgImage.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        ComposeAdHelpersKt.addAndBindItem(
            scope,
            ComposeAdHelpersKt.addLayerAndCreate(scope.bottom, scope.parent.bottom, 0.0f, 6, "wrap"),
            "parent",
        )
    }
}
