/*
 * A single shared constraint block that pins a ConstraintLayout child to the parent's top-start
 * corner; it sets no end or bottom link.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopRowLinks : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
