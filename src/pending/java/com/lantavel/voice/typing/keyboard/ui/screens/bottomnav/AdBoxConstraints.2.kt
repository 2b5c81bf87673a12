package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import app.core.t_2
import app.model.a_2
import x0.d_2
import x0.e_2

internal class AdBoxConstraints(
    private val adBox: e_2,
) : Function1<d_2, Unit> {

    /**
     * The first three calls pin the scope's e, d and f anchors before the chain step that uses g.
     */
    override fun invoke(constrainScope: d_2) {
        t_2.p(constrainScope.e, constrainScope.c.d, 0.0f, 6)
        a_2.x(constrainScope.d, constrainScope.c.c, 0.0f, 6)
        a_2.x(constrainScope.f, constrainScope.c.e, 0.0f, 6)
        // The value returned here must be passed to addAndBindItem on the next line. Both calls
        // use the same "spread" string.
        val addLayerAndCreate = addLayerAndCreate(constrainScope.g, adBox.d, 10.dp, 4, "spread")
        addAndBindItem(constrainScope, addLayerAndCreate, "spread")
    }
}
