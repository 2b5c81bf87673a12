package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import app.core.AnchorLinker
import app.model.ConstraintHelper
import x0.d_2

/**
 * Same links as ThemeVariationTwoFullConstraint, but scope.e is left unlinked.
 */
internal object ThemeVariationTwoEndConstraint : Function1<d_2, Unit> {
    override fun invoke(scope: d_2) {
        val parent = scope.c
        ConstraintHelper.link(scope.d, parent.c, 0f, 6)
        ConstraintHelper.link(scope.f, parent.e, 0f, 6)
        AnchorLinker.link(scope.g, parent.f, 0f, 6)
    }
}
