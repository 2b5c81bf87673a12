package com.lantavel.voice.typing.keyboard.ui.screens.translator

import app.core.t_2
import app.model.a_2
import x0.d_2

/**
 * Holds no state, so one shared instance serves every use; all offsets are zero.
 */
object PhotoTranslatorBottomConstraint : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        with(scope) {
            a_2.x(scope.d, c.c, 0f, 6)
            a_2.x(scope.f, c.e, 0f, 6)
            t_2.p(scope.g, c.f, 0f, 6)
        }
    }
}
