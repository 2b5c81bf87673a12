package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import app.core.t_2
import kotlin.jvm.internal.Lambda
import app.model.a_2
import x0.d_2

internal object BottomConstraints : Lambda<Unit>(1), Function1<d_2, Unit> {
    // Links three anchors of the constrain scope to the matching anchors of its reference.
    override fun invoke(constrainAs: d_2) {
        val reference = constrainAs.c
        a_2.x(constrainAs.d, reference.c, 0.0f, 6)
        a_2.x(constrainAs.f, reference.e, 0.0f, 6)
        // The d and f links match TopConstraints; only this one differs, linking g to reference.f
        // instead of e to reference.d.
        t_2.p(constrainAs.g, reference.f, 0.0f, 6)
    }
}
