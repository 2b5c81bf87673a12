package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Spans the parent horizontally and sits directly above the mics box. */
private class MicsBoxConstraints(
    private val micsBox: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Only the bottom is tied to the mics box top, so the element ends where the mics box
        // begins.
        scope.bottom.linkTo(micsBox.top)
    }

}
