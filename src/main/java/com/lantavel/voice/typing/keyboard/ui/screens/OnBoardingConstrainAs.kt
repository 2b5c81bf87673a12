/*
 * Places a composable 10 dp below its parent's bottom edge, linking its start and end to the
 * parent's with no margin.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object OnBoardingConstrainAs : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            scope.parent.bottom,
            10.dp,
        )
        scope.start.linkTo(
            scope.parent.start,
            0.dp,
        )
        scope.end.linkTo(
            scope.parent.end,
            0.dp,
        )
    }
}
