package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import app.core.t_2
import app.model.a_2
import x0.d_2
import x0.e_2

internal class KeysModSoundsTitleConstraints(
    private val leadingIcon: e_2
) : (d_2) -> Unit {

    /**
     * Unlike the box, scope.d is tied to the icon reference, so the title's position depends on
     * the icon.
     */
    override fun invoke(scope: d_2) {
        val iconAnchor = leadingIcon.e
        a_2.x(scope.d, iconAnchor, 0.0F, 6)
        val parent = scope.c
        val parentStart = parent.d
        t_2.p(scope.e, parentStart, 0.0F, 6)
        t_2.p(scope.g, parent.f, 0.0F, 6)
    }
}
