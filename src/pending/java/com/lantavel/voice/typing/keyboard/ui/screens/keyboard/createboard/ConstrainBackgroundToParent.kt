package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import app.core.t_2
import app.model.a_2
import x0.d_2

fun ConstrainBackgroundToParent(constrainAs: d_2): Unit {
    with(constrainAs) {
        val parentAnchor = c.d

        // Links the element's anchors to those of the parent
        t_2.p(e, parentAnchor, 0f, 6)
        a_2.x(d, c.c, 0f, 6)
        a_2.x(f, c.e, 0f, 6)
        // Unlike the first three links, this one is also passed "spread" and bound under the
        // "parent" name.
        addAndBindItem(
            this,
            addLayerAndCreate(g, c.f, 0f, 6, "spread"),
            "parent"
        )
    }
}
