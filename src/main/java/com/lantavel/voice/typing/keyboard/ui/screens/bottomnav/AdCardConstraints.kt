/*
 * Supplies a ConstraintLayout constraint block that pins the element to its parent's top and
 * stretches it between the parent's start and end edges.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope

internal object AdCardConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            val parentRef = parent
            top.linkTo(parentRef.top)
            start.linkTo(parentRef.start)
            end.linkTo(parentRef.end)
        }
    }
}
