package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.ComposeAdHelpersKt

internal class InAppBgImageConstraints(
    private val bgImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Starts below bgImage rather than at the parent top, so bgImage must be laid out in this same
     * ConstraintLayout.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(bgImage.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The bottom edge is paired with the parent's bottom under "wrap", unlike the "spread"
        // variants.
        ComposeAdHelpersKt.addAndBindItem(
            scope,
            ComposeAdHelpersKt.addLayerAndCreate(scope.bottom, scope.parent.bottom, 0.0f, 6, "wrap"),
            "parent",
        )
    }
}
