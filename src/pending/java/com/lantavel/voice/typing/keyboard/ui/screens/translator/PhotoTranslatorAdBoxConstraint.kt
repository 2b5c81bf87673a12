package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import app.core.t_2
import app.model.a_2
import x0.d_2
import x0.e_2

class PhotoTranslatorAdBoxConstraint(
    private val adBox: e_2
) : (d_2) -> Unit {
    /**
     * Differs from PhotoTranslatorBottomConstraint only in the third call, which targets adBox
     * with 7 dp.
     */
    override fun invoke(scope: d_2) {
        with(scope) {
            a_2.x(scope.d, c.c, 0f, 6)
            a_2.x(scope.f, c.e, 0f, 6)
            t_2.p(scope.g, adBox.d, 7.dp.value, 4)
        }
    }
}
