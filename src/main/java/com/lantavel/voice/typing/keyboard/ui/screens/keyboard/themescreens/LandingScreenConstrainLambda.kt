package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.constraintlayout.compose.ConstrainScope

internal object LandingScreenConstrainLambda : Function1<ConstrainScope, Unit> {
    public override operator fun invoke(
        constrainAs: ConstrainScope,
    ): Unit {
        // Pins the ad slot to the parent's edges with no margin
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // All three links use zero margin and the same last argument, 6. Keep them matched when
        // editing any one of them.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
