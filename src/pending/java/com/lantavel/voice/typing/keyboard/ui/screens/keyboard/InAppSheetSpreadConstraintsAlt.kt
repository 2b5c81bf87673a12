package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.ComposeAdHelpersKt

internal class InAppSheetSpreadConstraintsAlt(
    private val bottomSheet: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Pins top, start and end to the parent; the bottom edge is paired with bottomSheet's top
     * under "spread".
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        ComposeAdHelpersKt.addAndBindItem(
            scope,
            ComposeAdHelpersKt.addLayerAndCreate(scope.bottom, bottomSheet.top, 0.0f, 6, "spread"),
            "spread",
        )
    }
}
