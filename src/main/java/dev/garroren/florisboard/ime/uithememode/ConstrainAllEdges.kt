/*
 * Links a child's top, start, end and bottom edges to the matching edges of its ConstraintLayout
 * parent.
 */
package dev.garroren.florisboard.ime.uithememode

import androidx.constraintlayout.compose.ConstrainScope

val ConstrainAllEdges =  { layout: ConstrainScope ->
    layout.run {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
