/*
 * Remembers one keyless constraint block that pins an element to the parent's bottom and centres
 * it between the parent's start and end.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstrainScope

@Composable
private fun createTrailingConstraints() = remember {
    { it: ConstrainScope ->
        it.bottom.linkTo(it.parent.bottom)
        // Linking both start and end to the parent centres the element horizontally. The scope
        // arrives as a parameter, not as a receiver.
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
    }
}
