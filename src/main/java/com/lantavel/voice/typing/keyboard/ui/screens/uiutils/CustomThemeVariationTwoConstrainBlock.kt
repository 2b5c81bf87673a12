package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrain block that links all four sides of the element to the parent.
 */
internal object CustomThemeVariationTwoConstrainBlock : Function1<ConstrainScope, Unit> {
    /**
     * Opposing links on both axes centre the element in the parent when it is smaller than the
     * parent.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
