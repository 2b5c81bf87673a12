package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import app.core.t_2
import app.model.a_2
import x0.ConstrainScope

/**
 * Links all four anchors to the parent; stateless, so one shared instance serves every caller.
 */
internal object NoDividerConstraint: (ConstrainScope) -> Unit {
    override fun invoke(setupConstraints: ConstrainScope) {
        val parent = setupConstraints.c
        t_2.p(setupConstraints.e, parent.d, 0.0f, 6)
        t_2.p(setupConstraints.g, parent.f, 0.0f, 6)
        a_2.x(setupConstraints.d, parent.c, 0.0f, 6)
        a_2.x(setupConstraints.f, parent.e, 0.0f, 6)
    }
}
