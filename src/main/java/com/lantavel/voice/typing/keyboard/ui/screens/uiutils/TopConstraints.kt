package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object TopConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    // Links three anchors of the constrain scope to the matching anchors of its reference.
    override fun invoke(constrainAs: ConstrainScope) {
        val reference = constrainAs.parent
        // Only this link goes through HorizontalAnchorable.p; the other two use VerticalAnchorable.x. All three pass 0.0f and 6.
        constrainAs.top.linkTo(reference.top)
        constrainAs.start.linkTo(reference.start)
        constrainAs.end.linkTo(reference.end)
    }
}
