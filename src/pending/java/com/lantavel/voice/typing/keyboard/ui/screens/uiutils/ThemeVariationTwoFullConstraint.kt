package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import app.core.AnchorLinker
import app.model.ConstraintHelper
import x0.d_2

/**
 * Links scope's e, d, f and g to parent's d, c, e and f, each with 0f and 6.
 */
internal object ThemeVariationTwoFullConstraint : Function1<d_2, Unit> {
    override fun invoke(scope: d_2) {
        val parent = scope.c
        AnchorLinker.link(scope.e, parent.d, 0f, 6)
        ConstraintHelper.link(scope.d, parent.c, 0f, 6)
        ConstraintHelper.link(scope.f, parent.e, 0f, 6)
        AnchorLinker.link(scope.g, parent.f, 0f, 6)
    }
}
