/*
 * Constraint block that pins an item 10 dp below the parent's top and centres it horizontally by
 * linking both its start and end to the parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object DictionaryAdSpacing : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, 10.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
