/*
 * Makes an element fill all the space above a bottom sheet by linking it to the parent's top,
 * start and end and to the sheet's top edge.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BottomSheetTopConstraint(private val bottomSheet: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            constrainAs.parent.top,
        )
        constrainAs.start.linkTo(
            constrainAs.parent.start,
        )
        constrainAs.end.linkTo(
            constrainAs.parent.end,
        )
        // Ending at the sheet's top, not the parent's bottom, keeps the element's area clear of
        // the sheet.
        constrainAs.bottom.linkTo(
            bottomSheet.top,
        )
        // Stretch from the top of the parent down to the bottom sheet
        constrainAs.height = Dimension.fillToConstraints

    }
}
