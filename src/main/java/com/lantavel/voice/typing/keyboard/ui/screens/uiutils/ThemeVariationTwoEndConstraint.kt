/*
 * Pins start and end to the parent's edges, which centres the element horizontally.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Same links as ThemeVariationTwoFullConstraint, but scope.top is left unlinked.
 */
internal object ThemeVariationTwoEndConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        // With top unlinked, this bottom link alone sets the vertical position, so the element
        // rests on the parent's bottom edge.
        scope.bottom.linkTo(parent.bottom)
    }
}
