/*
 * ConstraintLayout rule that pins an element to the parent's top, start and end edges and leaves
 * its bottom unconstrained.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

object ParentEdgesConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        val parent = scope.parent

        scope.top.linkTo(parent.top)
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
    }
}
