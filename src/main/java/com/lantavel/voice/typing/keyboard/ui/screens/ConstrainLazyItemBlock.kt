/*
 * A ConstraintLayout constraint block for Compose: it pins an item to its parent's top, start and
 * end, and ends it at the top of the given lazy list reference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainLazyItemBlock(private val lazyList: ConstrainedLayoutReference) :
  Function1<ConstrainScope, Unit> {
  override operator fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.start.linkTo(constrainAs.parent.start)
    constrainAs.end.linkTo(constrainAs.parent.end)
    // Linking bottom to the list's top stacks this item directly above the list.
    constrainAs.bottom.linkTo(lazyList.top)
  }
}
