package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import app.core.AnchorLinker
import androidx.constraintlayout.compose.ConstrainScope
import helpers.VerticalAnchorLinker

internal object LandingScreenConstrainLambda : Function1<ConstrainScope, Unit> {
    public override operator fun invoke(
        constrainAs: ConstrainScope,
    ): Unit {
        // Pins the ad slot to the parent's edges with no margin
        AnchorLinker.linkTo(constrainAs.g, constrainAs.parent.f, 0.0f, 6)
        // All three links use zero margin and the same last argument, 6. Keep them matched when
        // editing any one of them.
        VerticalAnchorLinker.linkTo(constrainAs.d, constrainAs.parent.c, 0.0f, 6)
        VerticalAnchorLinker.linkTo(constrainAs.f, constrainAs.parent.e, 0.0f, 6)
    }
}
