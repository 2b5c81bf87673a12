package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import app.core.t_2
import app.model.a_2
import x0.d_2

internal object KeysModSoundsBoxConstraints : (d_2) -> Unit {
    /**
     * Ties scope.d, e and g to parent anchors, each with zero margin.
     */
    override fun invoke(scope: d_2) {
        val parent = scope.c
        val parentAnchor = parent.c
        a_2.x(scope.d, parentAnchor, 0.0F, 6)
        t_2.p(scope.e, parent.d, 0.0F, 6)
        t_2.p(scope.g, parent.f, 0.0F, 6)
    }
}
