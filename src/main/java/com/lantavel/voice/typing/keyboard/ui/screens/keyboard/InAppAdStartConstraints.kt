/*
 * Pins a ConstraintLayout child to its parent's start, end and bottom, centring it horizontally
 * along the bottom.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope

private val InAppAdStartConstraints = { scope: ConstrainScope ->
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    scope.bottom.linkTo(scope.parent.bottom)
}
