package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import app.core.t_2
import x0.d_2

object KeyRowFirstConstraints : (d_2) -> Unit {
    /**
     * Four links, all with zero margin; KeyRowSecondConstraints repeats only the last three.
     */
    override fun invoke(constrainAs: d_2) {
        val constrainedAnchor = constrainAs.c
        t_2.p(constrainAs.e, constrainedAnchor.d, 0f, 6)
        v3.a_2.x(constrainAs.d, constrainedAnchor.c, 0f, 6)
        v3.a_2.x(constrainAs.f, constrainedAnchor.e, 0f, 6)
        t_2.p(constrainAs.g, constrainedAnchor.f, 0f, 6)
    }
}
