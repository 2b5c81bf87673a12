/*
 * Constraints placing a composable 10 dp below its parent's top, centred between start and end.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val KeyboardSoundsConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, 10.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
