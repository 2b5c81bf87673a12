package com.lantavel.voice.typing.keyboard.ui.screens.translator

import app.core.AnchorLinker
import androidx.compose.ui.unit.dp
import constrain.ConstrainScope
import app.model.ConstraintHelper
import kotlin.jvm.internal.Lambda

/**
 * Pins top, start and end to the parent with zero margins. The bottom stays unconstrained.
 */
object ParentEdgesConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        val parent = scope.parent

        AnchorLinker.linkTo(scope.top, parent.top, 0.dp, 6)
        ConstraintHelper.linkHorizontal(scope.start, parent.start, 0.dp, 6)
        ConstraintHelper.linkHorizontal(scope.end, parent.end, 0.dp, 6)
    }
}
