package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.ComposeAdHelpersKt

internal class InAppAdSpreadConstraints(
    private val adBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Same shape as the sheet variant, but the bottom edge pairs with adBox's top; adBox must
     * share this layout.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        ComposeAdHelpersKt.addAndBindItem(
            scope,
            ComposeAdHelpersKt.addLayerAndCreate(scope.bottom, adBox.top, 0.0f, 6, "spread"),
            "spread",
        )
    }
}
