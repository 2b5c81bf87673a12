/*
 * Links start, end and bottom to the parent but leaves top free, so the child anchors to the
 * parent's bottom.
 */
package dev.garroren.florisboard.ime.uithememode

import androidx.constraintlayout.compose.ConstrainScope

val ConstrainWithoutTop = { layout: ConstrainScope ->
    layout.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
