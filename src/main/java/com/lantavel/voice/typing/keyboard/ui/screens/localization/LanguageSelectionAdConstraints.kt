/*
 * Constraint block that places an item 10dp below the parent's top and centers it horizontally;
 * with no height set, its size comes from its content.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object LanguageSelectionAdConstraints: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top, margin = 10.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
