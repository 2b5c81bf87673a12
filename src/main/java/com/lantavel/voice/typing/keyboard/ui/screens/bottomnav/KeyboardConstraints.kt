/*
 * Returns a remembered constraint block that hangs an element 16dp below createKeyboard and pins
 * its start and bottom to the parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Composable
@Suppress("LABEL_NAME_CLASH")
private fun createKeyboardConstraints(
    createKeyboard: ConstrainedLayoutReference
): ConstrainScope.() -> Unit {
    // Keyed on createKeyboard, so the block is rebuilt only when that reference changes; the end
    // edge is left unconstrained.
    return remember(createKeyboard) {
        {
            top.linkTo(createKeyboard.bottom, 16.dp)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
