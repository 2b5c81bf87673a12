package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.ComposeAdHelpersKt

/**
 * Pins top, start and end to the parent; the bottom edge goes to the helper paired with the
 * sheet's top, tagged "spread".
 */
internal class InAppSheetSpreadConstraints(
    private val bottomSheet: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // bottomSheet must belong to this same ConstraintLayout, or its top edge cannot serve as a
        // link target.
        ComposeAdHelpersKt.addAndBindItem(
            scope,
            ComposeAdHelpersKt.addLayerAndCreate(scope.bottom, bottomSheet.top, 0.0f, 6, "spread"),
            "spread",
        )
    }
}
