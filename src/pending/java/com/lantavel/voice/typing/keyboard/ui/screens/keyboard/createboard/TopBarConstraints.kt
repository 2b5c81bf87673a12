package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import app.core.t_2
import app.model.a_2
import x0.d_2

internal object TopBarConstraints : (d_2) -> Unit {
    override fun invoke(constrainAs: d_2) {
        // Links the reference's edges to the matching edges of the parent
        constrainAs.apply {
            // Every edge link uses margin 0.0f and trailing 6; the last link is also wrapped with
            // "spread" and bound under "parent".
            t_2.p(e, c.d, 0.0f, 6)
            a_2.x(d, c.c, 0.0f, 6)
            a_2.x(f, c.e, 0.0f, 6)

            addAndBindItem(
                this,
                addLayerAndCreate(g, c.f, 0.0f, 6, "spread"),
                "parent"
            )
        }
    }
}
