package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import app.core.t_2
import app.model.a_2
import x0.d_2
import x0.e_2

class CameraConstraint(private val camera: e_2)
    : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        // Unqualified names below resolve against the scope passed in.
        with(scope) {
            t_2.p(e, camera.f, 0f, 6)
            a_2.x(f, c.e, 0f, 6)
        }
    }
}
