package com.lantavel.voice.typing.keyboard.ui.screens.translator

import app.core.t_2
import app.model.a_2
import x0.d_2

/**
 * Stateless, so this one shared instance can serve every constrainAs call.
 */
internal object ConstrainAdCardBlock : (d_2) -> Unit {
    override fun invoke(constrainAs: d_2) {
        val constrain = constrainAs.c
        // Link the card's anchors to the parent's anchors with the default margins
        t_2.p(constrainAs.g, constrain.f, 0.0f, 6)
        a_2.x(constrainAs.d, constrain.c, 0.0f, 6)
        a_2.x(constrainAs.f, constrain.e, 0.0f, 6)
    }
}
