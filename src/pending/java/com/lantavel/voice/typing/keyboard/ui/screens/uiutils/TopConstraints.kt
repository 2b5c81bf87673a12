package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import app.core.t_2
import kotlin.jvm.internal.Lambda
import app.model.a_2
import x0.d_2

internal object TopConstraints : Lambda<Unit>(1), Function1<d_2, Unit> {
    // Links three anchors of the constrain scope to the matching anchors of its reference.
    override fun invoke(constrainAs: d_2) {
        val reference = constrainAs.c
        // Only this link goes through t_2.p; the other two use a_2.x. All three pass 0.0f and 6.
        t_2.p(constrainAs.e, reference.d, 0.0f, 6)
        a_2.x(constrainAs.d, reference.c, 0.0f, 6)
        a_2.x(constrainAs.f, reference.e, 0.0f, 6)
    }
}
