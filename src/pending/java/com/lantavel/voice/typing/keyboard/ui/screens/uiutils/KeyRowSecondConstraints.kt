package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import app.core.t_2
import x0.d_2

object KeyRowSecondConstraints : (d_2) -> Unit {
    /**
     * Three zero-margin links, the same as the last three in KeyRowFirstConstraints.
     */
    override fun invoke(constrainAs: d_2) {
        val constrainedAnchor = constrainAs.c
        v3.a_2.x(constrainAs.d, constrainedAnchor.c, 0f, 6)
        v3.a_2.x(constrainAs.f, constrainedAnchor.e, 0f, 6)
        t_2.p(constrainAs.g, constrainedAnchor.f, 0f, 6)
    }
}
