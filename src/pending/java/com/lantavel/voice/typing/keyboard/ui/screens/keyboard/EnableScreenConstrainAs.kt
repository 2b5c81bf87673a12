package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import app.core.t_2
import app.model.a_2
import x0.d_2

/**
 * Holds no state, so this single instance can be shared by every layout that uses it.
 */
object EnableScreenConstrainAs : (d_2) -> Unit {
    override fun invoke(constrainScope: d_2) {
        // All three anchors are taken from this one reference.
        val constrainedLayoutReference = constrainScope.c
        val anchor = constrainedLayoutReference.c
        a_2.x(constrainScope.d, anchor, 0f, 6)
        a_2.x(constrainScope.f, constrainedLayoutReference.e, 0f, 6)
        t_2.p(constrainScope.g, constrainedLayoutReference.f, 0f, 6)
    }
}
