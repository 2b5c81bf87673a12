/*
 * Constrains a composable to span the parent's full width, with its bottom edge 7 dp above the top
 * of the ad box reference passed in.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PhotoTranslatorAdBoxConstraint(
    private val adBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            scope.start.linkTo(parent.start)
            scope.end.linkTo(parent.end)
            scope.bottom.linkTo(adBox.top, 7.dp)
        }
    }
}
