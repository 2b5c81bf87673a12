/*
 * Pins a composable across the parent's full width and to its bottom edge; as a stateless object,
 * one instance serves every caller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstrainScope

object PhotoTranslatorBottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            scope.start.linkTo(parent.start)
            scope.end.linkTo(parent.end)
            scope.bottom.linkTo(parent.bottom)
        }
    }
}
