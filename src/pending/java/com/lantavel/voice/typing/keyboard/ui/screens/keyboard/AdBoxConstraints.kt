package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object AdBoxConstraints: Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // The element sits 10dp under the parent top and is centred by linking both start and end.
        constrain.top.linkTo(constrain.parent.top, 10.dp)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
    }
}
