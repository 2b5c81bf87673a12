/*
 * A single shared constraint block that pins a ConstraintLayout child to the parent's top-end
 * corner; it sets no start or bottom link.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainKeyboardLanguageLinks : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
