/*
 * Returns a remembered ConstraintLayout block that places an element below the background
 * reference, above keysSound, and against the parent's end edge.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Composable
@Suppress("LABEL_NAME_CLASH")
private fun createBackgroundsConstraints(
    background: ConstrainedLayoutReference,
    keysSound: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit {
    // Both references are keys, so the block is rebuilt only when either reference changes.
    return remember(background, keysSound) {
        {
            top.linkTo(background.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(keysSound.top)
        }
    }
}
