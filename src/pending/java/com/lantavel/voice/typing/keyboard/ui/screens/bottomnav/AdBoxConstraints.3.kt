package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import app.core.AnchorLinker
import kotlin.jvm.internal.Lambda
import model.ConstraintLinker
import x0.d_2
import x0.e_2

internal class AdBoxConstraints(private val adBox: e_2) : Lambda<Unit>(1),
    Function1<d_2, Unit> {
    override fun invoke(constraint: d_2) {
        with(constraint) {
            // Only this link has a margin (10.dp) and passes 4. The others use 0.dp and 6.
            AnchorLinker.linkHorizontal(e, adBox.f, 10.dp, 4)
            ConstraintLinker.linkVertical(d, c.c, 0.dp, 6)
            ConstraintLinker.linkVertical(f, c.e, 0.dp, 6)
            addAndBindItem(this, addLayerAndCreate(g, c.f, 0.dp, 6, "spread"), "parent")
        }
    }
}
