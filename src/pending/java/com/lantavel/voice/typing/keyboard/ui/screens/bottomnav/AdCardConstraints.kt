package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import app.core.AnchorLinker
import kotlin.jvm.internal.Lambda
import model.ConstraintLinker
import x0.d_2

internal object AdCardConstraints : Lambda<Unit>(1), Function1<d_2, Unit> {
    override fun invoke(constraint: d_2) {
        with(constraint) {
            val parentRef = c
            // All three links pass a 0.dp margin and the same trailing 6.
            AnchorLinker.linkHorizontal(e, parentRef.d, 0.dp, 6)
            ConstraintLinker.linkVertical(d, parentRef.c, 0.dp, 6)
            ConstraintLinker.linkVertical(f, parentRef.e, 0.dp, 6)
        }
    }
}
