package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import app.core.AnchorLinker
import app.model.ConstraintHelper

internal object BoardingButtonConstraints : (ConstrainScope) -> Unit {
    /**
     * Applies three links to the scope, each passing 0f and 6.
     */
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            ConstraintHelper.linkTo(
                d,
                parent.c,
                0f,
                6
            )
            ConstraintHelper.linkTo(f, parent.e, 0f, 6)
            AnchorLinker.linkTo(g, parent.f, 0f, 6)
        }
    }
}
