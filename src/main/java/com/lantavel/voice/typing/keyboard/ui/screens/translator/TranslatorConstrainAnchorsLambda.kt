/*
 * Constraint block that links an element's start, top and end to its parent and leaves its bottom
 * edge free.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

object TranslatorConstrainAnchorsLambda : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        val parentStart = parent.start
        constrainAs.start.linkTo(parentStart)
        constrainAs.top.linkTo(parent.top)
        constrainAs.end.linkTo(parent.end)
    }
}
