package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object BottomConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    // Links three anchors of the constrain scope to the matching anchors of its reference.
    override fun invoke(constrainAs: ConstrainScope) {
        val reference = constrainAs.parent
        constrainAs.start.linkTo(reference.start)
        constrainAs.end.linkTo(reference.end)
        // The d and f links match TopConstraints; only this one differs, linking g to reference.bottom
        // instead of e to reference.top.
        constrainAs.bottom.linkTo(reference.bottom)
    }
}
